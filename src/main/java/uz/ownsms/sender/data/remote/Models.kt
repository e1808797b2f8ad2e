package uz.ownsms.sender.data.remote

/** One of the phone's SIMs, as the device registers it. */
data class SimRegistration(val slot: Int, val subscription_id: Int, val carrier: String?)

data class SignupRequest(val phone: String, val model: String, val app_version: String, val sims: List<SimRegistration>)

/** code: a pairing code shown on an already provisioned device, or that account's phone number. */
data class PairRequest(val code: String, val model: String, val app_version: String, val sims: List<SimRegistration>)

/** What sign-up and pairing issue: the device's key and the API token. */
data class Provisioning(val device_key: String, val token: String)

data class DeviceStatus(
    val device_key: String,
    val model: String,
    val app_version: String,
    val phone: String?,
    val sims: List<SimRegistration>,
)

data class DevMessage(
    val id: Long,
    val to: String,
    val from: String?,
    val text: String,
    val segments: Int,
    val status: String,
    val error_code: String?,
    val created_at: String,
)

/** A page of messages, newest first; next_before is the cursor of the next older page, null on the last. */
data class MessagePage(val data: List<DevMessage>, val counts: Map<String, Int>, val next_before: Long?)

data class SendMessageReq(val to: String, val text: String)

data class SendMessageResult(val id: Long, val status: String)

data class PairingCode(val code: String)
