package navigationcompose

/** navigation-compose's destinations (content read through the callers' LibraryMembers.kt). */
typealias ComposeDestination = androidx.navigation.compose.ComposeNavigator.Destination
typealias DialogDestination = androidx.navigation.compose.DialogNavigator.Destination
