package app.saveable

import kotlin.jvm.internal.Lambda

class h_2(i: Int, @JvmField val c: Int) : Lambda<Any?>(i), () -> Any? {

    override fun invoke(): Any? {
        return when (c) {
            // Kind 0 builds a new SaveableStateHolderImpl over a new empty map on each call. Other
            // kinds return null.
            0 -> SaveableStateHolderImpl(LinkedHashMap())
            else -> null
        }
    }

    companion object {
        @JvmField
        val n = h_2(0, 0)

        @JvmField
        val o = h_2(0, 1)
    }
}
