@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable lambda with an explicit composer, as compiled-form composable calls need. */
internal fun <T> callComposable(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)
