package uz.ownsms.sender.data.remote

/** An API key of the account; the secret itself is shown only when it is created. */
data class ApiKeyInfo(val id: String, val name: String, val prefix: String, val scopes: List<String>, val description: String)

/** scopes: "send" and/or "read". */
data class CreateApiKeyRequest(val name: String, val scopes: List<String>, val description: String)

data class CreatedApiKey(val key: ApiKeyInfo, val secret: String)

data class KeyId(val id: String)

/** The account's webhook: where the server posts the message events it names. */
data class WebhookConfig(val url: String, val events: List<String>, val enabled: Boolean, val secret: String)

data class WebhookRequest(val url: String, val events: List<String>, val enabled: Boolean)
