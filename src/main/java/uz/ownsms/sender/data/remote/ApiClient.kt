/*
 * Builds Retrofit clients for the gateway's API, all sharing one Moshi instance with Kotlin
 * reflection support. create sends a Bearer token for account calls and adds no header when the
 * token is blank. device sends X-Device-Key, adds nothing for a null key, and reads the base URL
 * from the app's settings. Both go through build, whose interceptor adds the credential header to
 * every request and whose call timeout comes from the profile.
 */
package uz.ownsms.sender.data.remote

import app.AppHolder
import app.campaign.ClientProfile
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Builds the server API for a base URL, with the account token or the device key as credentials. */
object ApiClient {
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun create(baseUrl: String, token: String): OwnSmsApi =
        build(baseUrl, ClientProfile.DEFAULT) { if (token.isNotBlank()) header("Authorization", "Bearer $token") }

    fun dev(baseUrl: String, token: String): OwnSmsApi = create(baseUrl, token)

    fun device(deviceKey: String?, profile: ClientProfile): OwnSmsApi =
        build(AppHolder.settings.baseUrl(), profile) { if (deviceKey != null) header("X-Device-Key", deviceKey) }

    private fun build(baseUrl: String, profile: ClientProfile, credentials: Request.Builder.() -> Unit): OwnSmsApi {
        val client = OkHttpClient.Builder()
            .callTimeout(profile.timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().apply(credentials).build()) }
            .build()
        // Retrofit rejects a base URL without a trailing slash, so whitespace is trimmed and a
        // slash appended when it is missing.
        return Retrofit.Builder()
            .baseUrl(baseUrl.trim().let { if (it.endsWith("/")) it else "$it/" })
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(OwnSmsApi::class.java)
    }
}
