package B0

import androidx.compose.ui.text.input.ImeAction

/** ImeAction's box under R8's name (the value class boxed as it is). */
fun o_2(action: ImeAction): ImeAction = action
