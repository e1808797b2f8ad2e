package app.campaign

/** Client settings of a server connection. */
enum class ClientProfile(val timeoutSeconds: Long) {
    DEFAULT(30),
}
