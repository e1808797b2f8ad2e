package app.settings

import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlowImpl's value setter under its short name. */
internal fun <T> MutableStateFlow<T>.k(value: T) {
    this.value = value
}
