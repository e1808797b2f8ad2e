@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** Outlined helpers shared by several classes. */
object m_2 {
    /** sb.append(i).append(c).toString() */
    @JvmStatic fun h(sb: StringBuilder, i: Int, c: Char): String = sb.append(i).append(c).toString()

    /** The write of an inlined Updater.set: updateRememberedValue(hash); apply(value, setter) */
    @JvmStatic fun <T> r(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** materializer(updater, composer, changed); startReplaceableGroup(key) */
    @JvmStatic fun s(
        changed: Int,
        materializer: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        key: Int
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** The tail of an inlined layout: each flag ends a node (true) or a replaceable group (false). */
    @JvmStatic fun v(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        for (isNode in booleanArrayOf(a, b, c, d)) if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }
}
