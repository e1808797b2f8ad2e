package app.values

/** A setting field's value of a type the other setter indices do not name. */
class ValueHolder(val value: Any?)
