@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package dropdown

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The dropdown popup copy (not in this material3): the ui PopupLayout, its policy, semantics and callback. */
typealias DropdownState = popup.PopupLayout
typealias PopupContentPolicy = popup.PopupMeasurePolicy
typealias DropdownSemantics = popup.PopupSemantics

/** The dropdown content's size callback. */
fun PositionCallback(state: DropdownState, kind: Int) = popup.PopupPositionCallback(state, kind)

/** { currentContent() }: runs the composable lambda the state holds. */
@Suppress("EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
fun ContentLambda(content: MutableState<Any?>, kind: Int): (Composer, Int) -> Unit = { c, _ -> (content.value as (Composer, Int) -> Any?)(c, 0) }
