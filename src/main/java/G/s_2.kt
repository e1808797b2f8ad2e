/*
 * Exposes three compose-runtime helpers as statics, each a direct forward.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags

/** Merged compose-runtime statics: invalidApplier, Updater.set and updateChangedFlags. */
object s_2 {
    /**
     * Returns what invalidApplier() returns.
     */
    @JvmStatic fun G() = invalidApplier()

    /**
     * Wraps the composer in an Updater and hands value and setter to its set.
     */
    @JvmStatic fun <T, V> S(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, setter)

    /**
     * Returns updateChangedFlags' result for the flags.
     */
    @JvmStatic fun U(flags: Int): Int = updateChangedFlags(flags)
}
