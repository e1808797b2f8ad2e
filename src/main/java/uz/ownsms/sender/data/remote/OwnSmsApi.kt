package uz.ownsms.sender.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The gateway server's API, as the device and its developer screens call it. */
interface OwnSmsApi {
    @POST("api/signup")
    suspend fun signup(@Body request: SignupRequest): Provisioning

    @POST("api/pair")
    suspend fun pair(@Body request: PairRequest): Provisioning

    @GET("api/dev/device")
    suspend fun deviceStatus(): DeviceStatus

    @GET("api/dev/messages")
    suspend fun listMessages(@Query("before_id") before_id: Long? = null): MessagePage

    @POST("api/dev/messages")
    suspend fun sendMessage(@Body request: SendMessageReq): SendMessageResult

    @GET("api/device/pairing-code")
    suspend fun pairingCode(): PairingCode

    /** The jobs queued for this device (created at or after [since], when given). */
    @GET("api/device/jobs")
    suspend fun jobs(@Query("since") since: Long? = null): List<DevMessage>

    @POST("api/device/reports")
    suspend fun report(@Body reports: List<JobReport>)

    @GET("api/device/sims")
    suspend fun simConfigs(): List<SimConfig>

    @POST("api/dev/campaigns")
    suspend fun createCampaign(@Body request: CreateCampaignRequest): Response<CampaignDetail>

    /** The campaign with [campaign_id], else the newest one created from [from] to [to] (yyyy-MM-dd). */
    @GET("api/dev/campaigns/status")
    suspend fun campaignStatus(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("campaign_id") campaign_id: String?,
        @Query("device") device: String,
    ): Response<CampaignDetail>

    @GET("api/dev/campaigns")
    suspend fun listCampaigns(@Query("before_id") before_id: Long? = null): CampaignPage

    @GET("api/dev/keys")
    suspend fun apiKeys(): List<ApiKeyInfo>

    @POST("api/dev/keys")
    suspend fun createApiKey(@Body request: CreateApiKeyRequest): CreatedApiKey

    /** Revokes the key and lists those left. */
    @POST("api/dev/keys/revoke")
    suspend fun revokeApiKey(@Body id: KeyId): List<ApiKeyInfo>

    /** Its body is null while the account has no webhook. */
    @GET("api/dev/webhook")
    suspend fun webhook(): Response<WebhookConfig>

    @POST("api/dev/webhook")
    suspend fun saveWebhook(@Body request: WebhookRequest): WebhookConfig

    @POST("api/dev/campaigns/action")
    suspend fun campaignAction(@Body action: CampaignAction): CampaignDetail
}
