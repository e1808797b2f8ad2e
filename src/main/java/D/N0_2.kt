package D

/** material3's DrawerValue under R8's name. */
typealias N0_2 = androidx.compose.material3.DrawerValue
