package h1

/** navigation-compose's DialogNavigator under R8's name. */
typealias o_2 = androidx.navigation.compose.DialogNavigator
