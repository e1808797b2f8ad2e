package app.saveable

import kotlin.jvm.internal.Lambda

class e_2(i: Int, @JvmField val c: Int) : Lambda<Any?>(i), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (c) {
            // Kind 0 wraps the Map that d_2 kind 0 produces back into
            // SaveableStateHolderImpl. Other kinds return the value unchanged.
            0 -> SaveableStateHolderImpl(value as Map<Any?, Any?>)
            else -> value
        }
    }

    companion object {
        @JvmField
        val n = e_2(1, 0)

        @JvmField
        val o = e_2(1, 1)
    }
}
