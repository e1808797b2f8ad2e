package G

/** R8 outline helpers shared by several classes. */
object m_2 {
    /** sb.append(i).append(c).toString() */
    @JvmStatic fun h(sb: StringBuilder, i: Int, c: Char): String = sb.append(i).append(c).toString()
}
