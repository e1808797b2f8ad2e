package R2

/** An unidentified holder whose instance the compiled code reads only to initialise its class. */
object c_2 {
    val a: c_2 get() = this
}
