package uz.ownsms.sender.data.remote

import java.time.Instant
import uz.ownsms.sender.data.db.JobEntity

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
) {
    /** The message as a job for this device to send. */
    fun toJob() = JobEntity(id, to, text, null, segments, "queued", false, false, null, Instant.parse(created_at).toEpochMilli())
}

/** A page of messages, newest first; next_before is the cursor of the next older page, null on the last. */
data class MessagePage(val data: List<DevMessage>, val counts: Map<String, Int>, val next_before: Long?)

data class SendMessageReq(val to: String, val text: String)

data class SendMessageResult(val id: Long, val status: String)

data class PairingCode(val code: String)

/** A job's state for the server: sent, delivered or failed. */
data class JobReport(val id: Long, val status: String, val error_code: String?)

/** A SIM's send limits as the server sets them; a null limit is no limit. quota_reset: "hh:mm" the daily quota starts at. */
data class SimConfig(
    val subscription_id: Int,
    val slot: Int,
    val pause_sec: Int?,
    val rate_per_min: Int?,
    val rate_per_hour: Int?,
    val rate_per_day: Int?,
    val quota: Int?,
    val quota_reset: String?,
)
