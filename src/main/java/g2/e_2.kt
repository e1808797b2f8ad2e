package g2

/** R8's name for the StringsKt holder. */
object e_2 {
    /** CharSequence.trim() */
    @JvmStatic fun r0(text: CharSequence): CharSequence = text.trim()

    /** CharSequence.split(vararg delimiters) */
    @JvmStatic fun k0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
