package D

/** material3's DrawerState under R8's name. */
typealias M0_2 = androidx.compose.material3.DrawerState
