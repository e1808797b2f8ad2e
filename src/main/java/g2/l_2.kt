package g2

/** R8's name for the StringsKt holder of String.toIntOrNull. */
object l_2 {
    @JvmStatic fun I(text: String): Int? = text.toIntOrNull()
}
