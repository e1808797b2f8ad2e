package C1

import androidx.compose.runtime.saveable.Saver

/** Compose's Saver under R8's name. */
typealias h_2 = Saver<Any?, Any>
