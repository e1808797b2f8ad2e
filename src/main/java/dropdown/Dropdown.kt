@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package dropdown

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.PopupLayout
/** The dropdown content's size callback. */
fun PositionCallback(state: PopupLayout, kind: Int) = popup.PopupPositionCallback(state, kind)

/** { currentContent() }: runs the composable lambda the state holds. */
@Suppress("EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
fun ContentLambda(content: MutableState<Any?>, kind: Int): (Composer, Int) -> Unit = { c, _ -> (content.value as (Composer, Int) -> Any?)(c, 0) }
