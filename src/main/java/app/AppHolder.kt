package app

import android.app.Application
import app.settings.AppSettings

/** The application: makes the settings before any screen, job or service reads them. */
class AppHolder : Application() {
    override fun onCreate() {
        super.onCreate()
        AppSettings.instance = AppSettings(this)
    }

    companion object {
        val settings: AppSettings get() = AppSettings.instance
    }
}
