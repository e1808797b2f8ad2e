package navigation

/** NavBackStackEntry. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
