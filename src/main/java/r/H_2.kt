package r

/** R8 outline of a string concatenation: prefix + a + infix + b. */
object H_2 {
    @JvmStatic fun d(a: Int, b: Int, prefix: String, infix: String): String = prefix + a + infix + b
}
