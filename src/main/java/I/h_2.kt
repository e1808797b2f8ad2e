@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package I

import androidx.compose.runtime.collection.MutableVector

/** compose-runtime's MutableVector under R8's name; b = add. */
typealias h_2<T> = MutableVector<T>

/** MutableVector's constructor from its backing array (@PublishedApi internal there). */
fun <T> h_2(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)
