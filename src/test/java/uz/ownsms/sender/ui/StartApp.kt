/*
 * A runner rather than a test. It starts a GatewayStub server, opens MainActivity under
 * Robolectric with one shadowed SIM, signs up and queues a message. It then clicks through each
 * top-level screen by walking the Compose semantics tree directly. The tree is reached through the
 * RootForTest view under the decor view, since there is no compose test rule. For each screen it
 * saves a PNG of the window and prints every text and editable text found.
 */
package uz.ownsms.sender.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.telephony.SubscriptionManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import stubs.GatewayStub

/**
 * The app's start on this host (README): the gateway server stand-in, then MainActivity under
 * Robolectric; each top-level screen's visible texts are printed and drawn to target/screenshots/.
 * Not a test (surefire runs it only when named with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Depth-first collection of the node's text pieces, then its editable text, then those of its
     * children in order.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) + n.children.flatMap { texts(it) }

    /**
     * Pre-order search that returns the first node, parent before children, that the predicate
     * accepts, or null if none does.
     */
    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }

    /**
     * Walks the view hierarchy for the first view that is a Compose root, giving null if there is
     * none.
     */
    private fun composeRoot(v: View): RootForTest? = when (v) {
        is RootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Twenty rounds of 20 ms real sleep plus 100 ms of looper time, about 2 s of app time, so
     * replies from the server thread can arrive and be handled.
     */
    private fun settle() = repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test fun start() {
        // The stub.port property fixes the port, and the default 0 lets the system pick one.
        val stub = GatewayStub(System.getProperty("stub.port", "0").toInt()).start()
        println("gateway server stand-in: ${stub.baseUrl}")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            listOf(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("SIM 1").buildSubscriptionInfo()))
        ShadowChoreographer.setPaused(true) // frames follow the clock, so the status dot's endless pulse does not spin
        // setup takes the activity through create, start, resume and visible before the tree is
        // walked.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewModel().signup(stub.baseUrl, "+998900000000")
        settle()
        stub.queue(stub.devices.values.first(), "+998901234567", "Hello from the gateway")
        val root = composeRoot(activity.window.decorView)!!
        val screens = listOf("Home", "History", "Campaigns", "Profile", "Settings", "Setup guide", "About")
        File("target/screenshots").mkdirs()
        for (screen in screens) {
            val owner = root.semanticsOwner
            // These two screens are reached through the drawer, so the node described as Open menu
            // is clicked first.
            if (screen == "Setup guide" || screen == "About") {
                find(owner.rootSemanticsNode) {
                    SemanticsActions.OnClick in it.config && "Open menu" in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
                }?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                settle()
            }
            // Clicks the first clickable node whose own or descendant text equals the screen name.
            // If none matches, nothing is clicked and the current screen is captured again.
            find(owner.rootSemanticsNode) { SemanticsActions.OnClick in it.config && screen in texts(it) }
                ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            settle()
            val view = activity.window.decorView
            // The native graphics mode set on the class makes draw render real pixels into this
            // full-size bitmap.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Names are lower-cased with spaces turned to dashes, so Setup guide becomes
            // setup-guide.png.
            File("target/screenshots/${screen.lowercase().replace(' ', '-')}.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            settle()
            // Reads the unmerged tree so that texts inside merged nodes are listed one by one.
            println("== $screen: " + texts(owner.unmergedRootSemanticsNode).joinToString(" | "))
        }
        stub.close()
    }
}
