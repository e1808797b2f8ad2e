package g2

/** R8's name for the StringsKt holder. */
object e_2 {
    /** CharSequence.split(vararg delimiters) */
    @JvmStatic fun k0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
