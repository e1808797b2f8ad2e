package J1

/** kotlin.collections.AbstractList whose size getter R8 renamed to a(). */
abstract class e_2<E> : AbstractList<E>() {
    abstract fun a(): Int

    override val size: Int get() = a()
}
