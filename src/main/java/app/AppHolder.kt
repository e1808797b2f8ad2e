package app

import android.app.Application
import androidx.work.Configuration
import app.settings.AppSettings
import uz.ownsms.sender.data.db.AppDatabase

/** The application: makes the settings before any screen, job or service reads them. */
class AppHolder : Application(), Configuration.Provider {
    /** WorkManager starts on first use with this configuration (its library manifest is not merged). */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    val database: AppDatabase by lazy { AppDatabase.open(this) }

    override fun onCreate() {
        super.onCreate()
        AppSettings.instance = AppSettings(this)
    }

    companion object {
        val settings: AppSettings get() = AppSettings.instance
    }
}
