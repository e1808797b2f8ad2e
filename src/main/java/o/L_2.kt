package o

/** The `{ offsetProvider.provide().isSpecified }` iconVisible lambda of the selection handles, under its short class name. */
typealias L_2 = () -> Boolean
