package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * runtime-saveable's SaveableStateHolderImpl (private there, so its own class here): a = savedStates,
 * b = registryHolders, each holder with a = key, b = shouldSave, c = registry.
 */
class SaveableStateHolderImpl(@JvmField val a: Map<Any?, Any?>) {
    @JvmField val b: MutableMap<Any?, Holder> = mutableMapOf()

    /** SaveableStateHolderImpl.RegistryHolder */
    class Holder(@JvmField val a: Any?, restored: Map<String, List<Any?>>?, canBeSaved: (Any) -> Boolean) {
        @JvmField var b: Boolean = true
        @JvmField val c: SaveableStateRegistry = SaveableStateRegistry(restored, canBeSaved)
    }
}
