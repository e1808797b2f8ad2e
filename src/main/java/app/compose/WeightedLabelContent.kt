/*
 * Emits a vertically centered row: a monospace label that takes the leftover width, then up to two
 * F0_2.f buttons. The first appears only when enabled is true and selected is false; its
 * remembered callback flips selectedState, and RevealIconContent on the same state draws its
 * content. The second is always emitted, gets !selected as its third argument, and its callback is
 * a SourceLambda over the clipboard manager, hint and context.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import D.F0_2
import D.b4
import G.m_2
import G.s_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import l0.U_2
import r.T_2

/** Row with a weighted, padded label, an optional toggle button and an action button. */
class WeightedLabelContent(
    val text: String,
    val enabled: Boolean,
    val selected: Boolean,
    val selectedState: MutableState<Any?>,
    val source: ClipboardManager,
    val hint: String,
    val context: Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the masked flags equal 2 and composer.B() returns true, only composer.P() runs and
        // no row is emitted.
        if (flags and 0xb == 2 && composer.B()) {
            composer.P()
        } else {
            val alignment = Alignment.CenterVertically
            composer.U(693286680)
            val modifier = Modifier
            val measurePolicy = T_2.a(Arrangement.Start, alignment, composer)
            composer.U(-1323940314)
            val keyHash = composer.P
            val localMap = composer.p()
            val constructor = n0.j_2.b
            val skippable = U_2.i(modifier)
            // Any applier other than Applier<*> makes this throw right after s_2.G().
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
            // The label uses the typography's k style together with the Monospace family.
            val style = (composer.m(LocalTypography) as Typography).k
            val fontFamily = FontFamily.Monospace
            // With the constant 1.0 this check always passes, and coerceAtMost leaves the weight
            // at 1.0.
            require(1.0f > 0.0f) { "invalid weight 1.0; must be greater than zero" }
            val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
            // Fill set to true makes the label take all the width left after the buttons. The
            // padding is 12 dp at the start and 10 dp at top and bottom, with none at the end.
            val element = LayoutWeightElement(weight, true)
            val padded = element.padding(start = 12.dp, top = 10.dp, bottom = 10.dp)
            b4.b(text, padded, 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 65468)
            composer.U(2051875938)
            // For example, enabled true and selected false gives both buttons; selected true drops
            // the first button and passes false to the second.
            if (enabled && !selected) {
                composer.U(2051877563)
                // If composer.K() returns Composer.Empty, a kind 0 StateToggleLambda is made and
                // stored with composer.g0; any other result is reused as onToggle.
                var toggle = composer.K()
                val empty = Composer.Empty
                // The toggle callback is remembered across recompositions.
                if (toggle === empty) {
                    toggle = StateToggleLambda(selectedState, 0)
                    composer.g0(toggle)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = toggle as () -> Unit
                composer.t(false)
                F0_2.f(onToggle, null, false, null, null, composableLambda(composer, -375256125, true, RevealIconContent(selectedState, 1)), composer, 196614, 30)
            }
            composer.t(false)
            // Unlike the toggle, this SourceLambda of kind 3 is built anew on every pass.
            F0_2.f(SourceLambda(source, hint, context, 3), null, !selected, null, null, ButtonContents.trailingIcon, composer, 196608, 26)
            m_2.v(composer, false, true, false, false)
        }
    }
}
