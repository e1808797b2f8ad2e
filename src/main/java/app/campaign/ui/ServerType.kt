package app.campaign.ui

/** Where the SIM limits come from: this phone's settings, or the server. */
enum class ServerType { LOCAL, SERVER }
