package app.settings

import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlowImpl's value setter under R8's name. */
internal fun <T> MutableStateFlow<T>.k(value: T) {
    this.value = value
}
