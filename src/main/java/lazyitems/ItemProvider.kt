package lazyitems

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable

/** LazyLayoutItemProvider (experimental there, so wrapped), with the members the callers use. */
@OptIn(ExperimentalFoundationApi::class)
class ItemProvider(private val provider: LazyLayoutItemProvider) {
    fun itemCount() = provider.itemCount

    fun getKey(index: Int) = provider.getKey(index)

    /** The key-to-index map: the provider answers indexOf through getIndex. */
    val keyIndexMap get() = this

    fun indexOf(key: Any) = provider.getIndex(key)

    @Composable fun Item(index: Int, key: Any) = provider.Item(index, key)
}
