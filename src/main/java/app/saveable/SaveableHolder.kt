package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * runtime-saveable's SaveableHolder (private there, so its own class here): c = saver, n = registry,
 * o = key, p = value, q = inputs, r = the registry entry, a() = register.
 */
class SaveableHolder(
    @JvmField var c: Saver<Any?, Any>,
    @JvmField var n: SaveableStateRegistry?,
    @JvmField var o: String,
    @JvmField var p: Any?,
    @JvmField var q: Array<Any?>
) : SaverScope {
    @JvmField var r: SaveableStateRegistry.Entry? = null

    private val valueProvider: () -> Any? = { with(c) { save(requireNotNull(p) { "Value should be initialized" }) } }

    override fun canBeSaved(value: Any): Boolean = n?.canBeSaved(value) ?: true

    fun a() {
        require(r == null) { "entry($r) is not null" }
        r = n?.registerProvider(o, valueProvider)
    }
}

/** SaveableStateRegistry.Entry.unregister() */
fun SaveableStateRegistry.Entry.i() = unregister()
