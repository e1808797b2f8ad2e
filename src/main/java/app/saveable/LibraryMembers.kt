package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** performSave() */
fun SaveableStateRegistry.d(): Map<String, List<Any?>> = performSave()
