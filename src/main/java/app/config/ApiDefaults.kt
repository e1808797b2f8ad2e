package app.config

import app.AppHolder

object ApiDefaults {
    /** The API token stored at sign-up or pairing. */
    val token: String get() = AppHolder.settings.token()
}
