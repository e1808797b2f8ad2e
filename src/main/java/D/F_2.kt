@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package D

/** material3's internal AnchoredDraggableState under R8's name. */
typealias F_2 = androidx.compose.material3.internal.AnchoredDraggableState<Any?>
