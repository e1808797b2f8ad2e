package P

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose's SaveableStateRegistry under R8's name. */
typealias i_2 = SaveableStateRegistry

/** performSave() */
fun SaveableStateRegistry.d(): Map<String, List<Any?>> = performSave()
