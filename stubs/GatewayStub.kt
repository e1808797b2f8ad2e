/*
 * Stand-in for the gateway server, another machine's program that is not rebuilt here: a small
 * in-memory HTTP server on 127.0.0.1 that answers the calls of the app's OwnSmsApi from what
 * earlier calls stored. Start it with the README's command, or from a test.
 */
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant

class GatewayStub(port: Int = 0, private val pageSize: Int = 20) : AutoCloseable {
    class Device(val key: String, val token: String, val account: String, val model: String, val appVersion: String, val sims: List<Any?>) {
        var pairingCode: String? = null
        val messages = mutableListOf<MutableMap<String, Any?>>()

        /** The SIM limits the server hands the device, as SimConfig fields. */
        var simConfigs = listOf<Map<String, Any?>>()
    }

    class Request(val query: Map<String, String>, val json: Any?, val device: Device?) {
        @Suppress("UNCHECKED_CAST")
        val body: Map<String, Any?> get() = json as Map<String, Any?>
        val list: List<Any?> get() = json as List<Any?>
    }

    class Failure(val status: Int, message: String, val body: Any? = null) : Exception(message)

    class Campaign(val id: Long, val device: Device, val text: String, val createdAt: Instant, val startAt: Instant) {
        var status = "running"
        val messages = mutableListOf<MutableMap<String, Any?>>()
    }

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableMapOf<String, (Request) -> Any?>()
    private var nextId = 1L

    val campaigns = mutableListOf<Campaign>()

    /** API keys and webhooks, by account. */
    val apiKeys = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    val webhooks = mutableMapOf<String, Map<String, Any?>>()

    /** Devices by key; accounts are keyed by the phone they signed up with. */
    val devices = linkedMapOf<String, Device>()
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        route("POST", "api/signup") { r ->
            provision(r.body["phone"] as String, r.body)
        }
        route("POST", "api/pair") { r ->
            val code = r.body["code"] as String
            val owner = devices.values.firstOrNull { it.pairingCode == code || it.account == code }
                ?: throw Failure(404, "unknown pairing code")
            provision(owner.account, r.body)
        }
        route("GET", "api/dev/device") { r ->
            val d = r.device!!
            mapOf("device_key" to d.key, "model" to d.model, "app_version" to d.appVersion, "phone" to d.account, "sims" to d.sims)
        }
        route("GET", "api/dev/messages") { r ->
            val before = r.query["before_id"]?.toLong() ?: Long.MAX_VALUE
            val older = r.device!!.messages.filter { (it["id"] as Long) < before }.sortedByDescending { it["id"] as Long }
            val page = older.take(pageSize)
            mapOf(
                "data" to page,
                "counts" to r.device.messages.groupingBy { it["status"] as String }.eachCount(),
                "next_before" to if (older.size > pageSize) page.last()["id"] else null,
            )
        }
        route("POST", "api/dev/messages") { r ->
            val message = queue(r.device!!, r.body["to"] as String, r.body["text"] as String)
            mapOf("id" to message["id"], "status" to message["status"])
        }
        route("GET", "api/device/pairing-code") { r ->
            val d = r.device!!
            mapOf("code" to (d.pairingCode ?: (100000 + (d.key.hashCode() and 0x7fffffff) % 900000).toString().also { d.pairingCode = it }))
        }
        route("GET", "api/device/jobs") { r ->
            val since = r.query["since"]?.toLong() ?: 0
            r.device!!.messages.filter { m ->
                val campaign = campaigns.firstOrNull { m in it.messages }
                m["status"] == "queued" && Instant.parse(m["created_at"] as String).toEpochMilli() >= since &&
                    (campaign == null || campaign.status != "paused" && !campaign.startAt.isAfter(Instant.now()))
            }
        }
        route("POST", "api/device/reports") { r ->
            @Suppress("UNCHECKED_CAST")
            for (report in r.list as List<Map<String, Any?>>) {
                val message = r.device!!.messages.first { it["id"] == (report["id"] as Double).toLong() }
                message["status"] = report["status"]
                message["error_code"] = report["error_code"]
            }
        }
        route("GET", "api/device/sims") { r -> r.device!!.simConfigs }
        route("POST", "api/dev/campaigns") { r ->
            val recipients = r.body["recipients"] as List<*>
            val bad = recipients.mapIndexedNotNull { index, to ->
                when {
                    (to as String).isBlank() -> mapOf("index" to index, "error" to "missing_to")
                    !Regex("\\+?[0-9]{7,15}").matches(to) -> mapOf("index" to index, "error" to "invalid_phone")
                    else -> null
                }
            }
            if (bad.isNotEmpty()) throw Failure(422, "bad rows", mapOf("error" to mapOf("bad_rows" to bad)))
            val device = devices[r.body["device"]] ?: r.device!!
            val now = Instant.now()
            val startAt = (r.body["schedule_at"] as String?)?.let { Instant.parse(it) } ?: now
            val campaign = Campaign(nextId++, device, r.body["text"] as String, now, startAt)
            recipients.forEach { campaign.messages += queue(device, it as String, campaign.text) }
            campaigns += campaign
            detail(campaign)
        }
        route("GET", "api/dev/campaigns/status") { r ->
            val device = r.query["device"]
            val zone = java.time.ZoneId.systemDefault()
            val campaign = r.query["campaign_id"]?.let { id -> campaigns.firstOrNull { it.id.toString() == id } }
                ?: campaigns.lastOrNull { c ->
                    val day = c.createdAt.atZone(zone).toLocalDate().toString()
                    c.device.key == device && day >= (r.query["from"] ?: day) && day <= (r.query["to"] ?: day)
                }
            detail(campaign ?: throw Failure(404, "no campaign"))
        }
        route("POST", "api/dev/campaigns/action") { r ->
            val campaign = campaigns.firstOrNull { it.id.toString() == r.body["id"] } ?: throw Failure(404, "no campaign")
            campaign.status = when (r.body["action"]) {
                "pause" -> "paused"
                "resume" -> "running"
                "cancel" -> "canceled".also { campaign.messages.filter { it["status"] == "queued" }.forEach { it["status"] = "canceled" } }
                else -> throw Failure(400, "unknown action")
            }
            detail(campaign)
        }
        route("GET", "api/dev/campaigns") { r ->
            val before = r.query["before_id"]?.toLong() ?: Long.MAX_VALUE
            val older = campaigns.filter { it.device == r.device && it.id < before }.sortedByDescending { it.id }
            val page = older.take(pageSize)
            mapOf("data" to page.map { detail(it) }, "next_before" to if (older.size > pageSize) page.last().id else null)
        }
        route("GET", "api/dev/keys") { r -> apiKeys[r.device!!.account].orEmpty() }
        route("POST", "api/dev/keys") { r ->
            val id = nextId++
            val key = mapOf("id" to "k$id", "name" to r.body["name"], "prefix" to "sk_$id", "scopes" to r.body["scopes"],
                "description" to r.body["description"])
            apiKeys.getOrPut(r.device!!.account) { mutableListOf() } += key
            mapOf("key" to key, "secret" to "sk_$id${System.nanoTime()}")
        }
        route("POST", "api/dev/keys/revoke") { r ->
            apiKeys[r.device!!.account]?.apply { removeIf { it["id"] == r.body["id"] } }.orEmpty()
        }
        route("GET", "api/dev/webhook") { r -> webhooks[r.device!!.account] }
        route("POST", "api/dev/webhook") { r ->
            val secret = webhooks[r.device!!.account]?.get("secret") ?: "whsec_${nextId++}"
            (r.body + ("secret" to secret)).also { webhooks[r.device.account] = it }
        }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): GatewayStub = apply { server.start() }

    override fun close() = server.stop(0)

    fun route(method: String, path: String, handler: (Request) -> Any?) {
        routes["$method /$path"] = handler
    }

    /** A message for the device to send, listed among its messages. */
    fun queue(device: Device, to: String, text: String): MutableMap<String, Any?> = mutableMapOf<String, Any?>(
        "id" to nextId++, "to" to to, "from" to null, "text" to text,
        "segments" to if (text.length <= 160) 1 else (text.length + 152) / 153,
        "status" to "queued", "error_code" to null, "created_at" to Instant.now().toString(),
    ).also { device.messages += it }

    /** A campaign with its progress counted from its messages; it completes when none is left to send. */
    private fun detail(c: Campaign): Map<String, Any?> {
        val counts = c.messages.groupingBy { it["status"] as String }.eachCount()
        val left = (counts["queued"] ?: 0) + (counts["sending"] ?: 0)
        if (c.status == "running" && left == 0) c.status = "completed"
        val status = if (c.status == "running" && c.startAt.isAfter(Instant.now())) "scheduled" else c.status
        val progress = listOf("queued", "sending", "sent", "delivered", "failed", "expired", "canceled").associateWith { counts[it] ?: 0 }
        return mapOf("id" to c.id.toString(), "text" to c.text, "total" to c.messages.size, "status" to status,
            "progress" to progress, "created_at" to c.createdAt.toString())
    }

    private fun provision(account: String, body: Map<String, Any?>): Map<String, String> {
        val n = nextId++
        val device = Device("dev-$n", "tok-$n-${System.nanoTime()}", account, body["model"] as String, body["app_version"] as String,
            body["sims"] as List<Any?>)
        devices[device.key] = device
        return mapOf("device_key" to device.key, "token" to device.token)
    }

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val path = exchange.requestURI.path
            val handler = routes["${exchange.requestMethod} $path"] ?: throw Failure(404, "no route $path")
            val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val deviceKey = exchange.requestHeaders.getFirst("X-Device-Key")
            val device = devices.values.firstOrNull { it.token == bearer || it.key == deviceKey }
            if (device == null && !path.startsWith("/api/signup") && !path.startsWith("/api/pair")) throw Failure(401, "unauthorized")
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) null else json.fromJson(text)
            synchronized(this) { 200 to (handler(Request(query, body, device)).takeIf { it != Unit }) }
        } catch (e: Exception) {
            (if (e is Failure) e.status else 400) to ((e as? Failure)?.body ?: mapOf("error" to e.message))
        }
        val bytes = json.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    val stub = GatewayStub(args.firstOrNull()?.toInt() ?: 8080).start()
    println("gateway server stand-in listening on ${stub.baseUrl}")
}
