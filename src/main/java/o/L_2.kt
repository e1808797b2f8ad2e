package o

/** The `{ offsetProvider.provide().isSpecified }` iconVisible lambda of the selection handles, under R8's class name. */
typealias L_2 = () -> Boolean
