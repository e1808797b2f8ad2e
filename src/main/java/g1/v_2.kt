package g1

import androidx.navigation.NavGraph

/** NavGraph's class holder under R8's name: z = NavGraph.Companion. */
object v_2 {
    @JvmField val z: NavGraph.Companion = NavGraph.Companion
}
