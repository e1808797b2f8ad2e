@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package tokens

/** NavigationBarTokens' active indicator size. */
object IndicatorTokens {
    val size = androidx.compose.material3.tokens.NavigationBarTokens.ActiveIndicatorHeight
}
