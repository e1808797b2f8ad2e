/*
 * Runs one of three deferred actions chosen by c, and the meaning of fields n to s depends on the
 * kind. Kind 0 refreshes a SaveableHolder, and kind 1 sends webhook settings through a
 * WebhookUpdateTask. Any other kind parses five text fields into pause, rate and quota overrides.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.campaign.SettingsViewModel
import app.campaign.WebhookUpdateTask
import app.saveable.SaveableHolder
import app.saveable.i
import kotlin.jvm.internal.Lambda

class SaveActionLambda(
    @JvmField val n: Any?,
    @JvmField val o: Any?,
    @JvmField val p: Any?,
    @JvmField val q: Any?,
    @JvmField val r: Any?,
    @JvmField val s: Any?,
    @JvmField val c: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (c) {
            0 -> {
                val holder = n as SaveableHolder
                val saver = p as SaveableStateRegistry
                var changed = false
                // The registry is compared by identity and the key by equality; only a change in
                // either sets changed, so replacing saver, value and inputs alone never enters the
                // block below.
                if (holder.n !== saver) {
                    holder.n = saver
                    changed = true
                }
                val key = q as String
                if (holder.o != key) {
                    holder.o = key
                    changed = true
                }
                holder.c = o as Saver<Any?, Any>
                holder.p = r
                holder.q = s as Array<Any?>
                val entry = holder.r
                // With an existing holder.r and a new registry or key, entry.i() runs, then
                // holder.r is cleared, then holder.a() runs.
                if (entry != null && changed) {
                    entry.i()
                    holder.r = null
                    holder.a()
                }
            }
            1 -> {
                // Event names keep the order sent, delivered, failed and drop unchecked ones; sent
                // and failed checked with delivered off gives [message.sent, message.failed].
                val events = (
                    arrayOf(
                        if ((o as MutableState<Any?>).value as Boolean) "message.sent" else null,
                        if ((p as MutableState<Any?>).value as Boolean) "message.delivered" else null,
                        if ((q as MutableState<Any?>).value as Boolean) "message.failed" else null
                    )
                ).filterNotNull()
                val url = ((r as MutableState<Any?>).value as String).trim()
                val enabled = (s as MutableState<Any?>).value as Boolean
                val viewModel = n as SettingsViewModel
                viewModel.launchTask(WebhookUpdateTask(viewModel, url, events, enabled, null))
            }
            else -> {
                // toIntOrNull gives null for blank, non-numeric or out-of-range text, and that
                // null is passed to setOverride as is.
                val pauseSec = ((o as MutableState<Any?>).value as String).toIntOrNull()
                val ratePerMin = ((p as MutableState<Any?>).value as String).toIntOrNull()
                val ratePerHour = ((q as MutableState<Any?>).value as String).toIntOrNull()
                val ratePerDay = ((r as MutableState<Any?>).value as String).toIntOrNull()
                val quota = ((s as MutableState<Any?>).value as String).toIntOrNull()
                val viewModel = n as SettingsViewModel
                val settings = viewModel.settings
                // A pause override below 2 is raised to 2.
                val clampedPause = if (pauseSec != null) (if (pauseSec < 2) 2 else pauseSec) else null
                settings.setOverride("ovr_pause_sec", clampedPause)
                settings.setOverride("ovr_rate_min", ratePerMin)
                settings.setOverride("ovr_rate_hour", ratePerHour)
                settings.setOverride("ovr_rate_day", ratePerDay)
                settings.setOverride("ovr_quota", quota)
                // The view model gets values read back through getOverride, not the parsed locals,
                // so all five setOverride calls must run first.
                viewModel.overridePauseSec.k(settings.getOverride("ovr_pause_sec"))
                viewModel.overrideRatePerMin.k(settings.getOverride("ovr_rate_min"))
                viewModel.overrideRatePerHour.k(settings.getOverride("ovr_rate_hour"))
                viewModel.overrideRatePerDay.k(settings.getOverride("ovr_rate_day"))
                viewModel.overrideQuota.k(settings.getOverride("ovr_quota"))
            }
        }
    }
}
