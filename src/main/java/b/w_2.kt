package b

/** activity's OnBackPressedDispatcher under R8's name. */
typealias w_2 = androidx.activity.OnBackPressedDispatcher
