/*
 * Checks that NotificationActionBuilder takes its icon from the stop drawable and keeps the given
 * title and the very same PendingIntent. It also checks that the action starts allowed and
 * enabled, and that a 6000-character title is cut to 5120 characters.
 */
package app.notify.compat

import android.app.PendingIntent
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.ownsms.sender.R

@RunWith(RobolectricTestRunner::class)
class NotificationActionBuilderTest {
    @Test fun buildsTheStopActionFromItsIconTitleAndIntent() {
        val context = RuntimeEnvironment.getApplication()
        // FLAG_IMMUTABLE is passed because recent Android versions require a mutability flag on
        // every PendingIntent.
        val intent = PendingIntent.getService(context, 0, Intent("stop"), PendingIntent.FLAG_IMMUTABLE)
        val action = NotificationActionBuilder("Stop", intent)
        assertEquals(R.drawable.ic_action_stop, action.iconResId)
        assertEquals("Stop", action.title)
        assertSame(intent, action.intent)
        assertTrue(action.allowed && action.enabled)
        assertEquals(5120, NotificationActionBuilder("x".repeat(6000), intent).title.length)
    }
}
