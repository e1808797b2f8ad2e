package uz.ownsms.sender.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.settings.AppSettings

/** Periodic work (every 15 minutes): starts the sending service again while sending is enabled. */
class WatchdogWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        if (AppSettings.instance.sp.getBoolean("enabled", false)) {
            ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, SenderService::class.java))
        }
        return Result.success()
    }

    companion object {
        /** The unique name of the periodic work. */
        const val NAME = "watchdog"
    }
}
