package app.campaign

typealias AppSettings = app.settings.AppSettings
