/*
 * Emits a column padded by 16 dp whose children sit 8 dp apart and are aligned to the start: a
 * text line in the typography's h style, then the caller's content in column scope. Building the
 * node runs in a fixed order: resolve the measure policy with r.q_2.a, create or reuse the node,
 * write the measure policy and the composer's local map into it, write the hash only when needed,
 * then emit the children. Both branches of invoke repeat these steps one for one, so a layout
 * change must go into each.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import D.b4
import G.m_2
import G.s_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import l0.U_2

/** Padded column showing [text] above [content]; both [kind] values draw the same layout. */
class LabelContent(val text: String, val content: ComposableLambda, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val scope = ColumnScopeInstance
        val modifier = Modifier
        when (kind) {
            0 -> {
                // When the masked flags equal 2 and composer.B() returns true, only composer.P()
                // runs and nothing below is emitted.
                if (flags and 0xb == 2 && composer.B()) {
                    composer.P()
                } else {
                    val padded = modifier.padding(16.dp)
                    val arrangement = Arrangement.Start
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.U(-483455358)
                    val measurePolicy = r.q_2.a(spacing, Alignment.Start, composer)
                    composer.U(-1323940314)
                    // keyHash is read before the node is created so it can be compared with
                    // composer.K() later.
                    val keyHash = composer.P
                    val localMap = composer.p()
                    val constructor = n0.j_2.b
                    val skippable = U_2.i(padded)
                    // Any applier other than Applier<*> makes this throw right after s_2.G().
                    if (composer.a !is Applier<*>) {
                        s_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    // When composer.O_3 is true the node is made with composer.o(constructor);
                    // otherwise composer.j0() runs, and the same flag later forces the hash write.
                    if (composer.O_3) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    s_2.S(composer, n0.j_2.f, measurePolicy)
                    s_2.S(composer, n0.j_2.e, localMap)
                    val setHash = n0.j_2.g
                    // The hash is written when O_3 is true or composer.K() differs from keyHash,
                    // for example a stored 5 against a keyHash of 7; equal values skip m_2.r.
                    if (composer.O_3 || composer.K() != keyHash) {
                        m_2.r(keyHash, composer, keyHash, setHash)
                    }
                    m_2.s(0, skippable, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    // Reads the current Typography through LocalTypography; only its h style and
                    // text reach b4.b, and the other arguments are null, zero or false.
                    val style = (composer.m(LocalTypography) as Typography).h
                    b4.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                            65534)
                    // content receives ColumnScopeInstance and flag 6; it must run before the
                    // closing m_2.v call so it sits inside the column.
                    content.invoke(scope, composer, 6)
                    m_2.v(composer, false, true, false, false)
                }
            }
            else -> {
                // This is the same skip test as kind 0: masked flags of 2 plus composer.B()
                // returning true leave only composer.P().
                if (flags and 0xb == 2 && composer.B()) {
                    composer.P()
                } else {
                    val padded = modifier.padding(16.dp)
                    val arrangement = Arrangement.Start
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.U(-483455358)
                    val measurePolicy = r.q_2.a(spacing, Alignment.Start, composer)
                    composer.U(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.p()
                    val constructor = n0.j_2.b
                    val skippable = U_2.i(padded)
                    if (composer.a !is Applier<*>) {
                        s_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O_3) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    s_2.S(composer, n0.j_2.f, measurePolicy)
                    s_2.S(composer, n0.j_2.e, localMap)
                    val setHash = n0.j_2.g
                    if (composer.O_3 || composer.K() != keyHash) {
                        m_2.r(keyHash, composer, keyHash, setHash)
                    }
                    m_2.s(0, skippable, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    val style = (composer.m(LocalTypography) as Typography).h
                    b4.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                            65534)
                    content.invoke(scope, composer, 6)
                    m_2.v(composer, false, true, false, false)
                }
            }
        }
    }
}
