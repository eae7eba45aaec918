/*
 * Decides whether a URL belongs to Airbridge tracking or deeplink hosts, and turns incoming
 * intents into the deeplink the app should open. Intents carrying a matching link are resolved
 * through the injected ApiClient, while other links are returned unchanged. parse runs this on a
 * background coroutine and reports through an AirbridgeCallback. Dependencies are injected lazily
 * through Koin, so they must be registered before first use. It also fetches deferred deeplinks
 * and sends fire-and-forget tracking-link click requests.
 */
package co.ab180.airbridge.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.R
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.network.body.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.referrer.PlacementTracker
import co.ab180.airbridge.internal.referrer.ReferrerSource
import co.ab180.airbridge.internal.util.isHandled
import co.ab180.airbridge.internal.util.markHandled
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class Deeplinker {

    private val context: Context by KoinJavaComponent.inject(Context::class.java)
    private val config: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val deeplinkRepository: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val sdkSettings: PlacementTracker by KoinJavaComponent.inject(PlacementTracker::class.java)
    private val linkClickRepository: ReferrerSource by KoinJavaComponent.inject(ReferrerSource::class.java)

    /**
     * Rebuilt on every access from the config and the resource array, and the set drops entries
     * that are listed in both.
     */
    private val customDomains: List<String>
        get() {
            val domains = mutableSetOf<String>()
            domains.addAll(config.customDomains)
            domains.addAll(context.resources.getStringArray(R.array.co_ab180_airbridge_custom_domains))
            return domains.toList()
        }

    private fun isAirbridgeUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false

        return isAirbridgeHost(url) || isDeeplinkUrl(url)
    }

    fun isDeeplinkUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return false
        val host = uri.host
        if (host.isNullOrEmpty()) return false

        if (uri.scheme != HTTP_SCHEME && uri.scheme != HTTPS_SCHEME) return false
        // This is a substring match, so a host such as app.deeplink.page also counts.
        if (host.contains(DEEPLINK_HOST)) return true

        // A custom domain may be configured either as a full URL or as a bare host
        for (it in customDomains) {
            if (Uri.parse(it).host == uri.host || uri.host == it) {
                return true
            }
        }
        return false
    }

    suspend fun getActualDeeplink(intent: Intent): Uri? {
        // Each intent is resolved only once
        if (intent.isHandled()) return null

        // The intent is marked before its data is read, so an intent without a data string is also
        // consumed.
        intent.markHandled()
        val url = intent.dataString ?: return null
        // Links outside Airbridge hosts are passed through without any request.
        if (!isAirbridgeUrl(url)) return Uri.parse(url)

        val source = deeplinkRepository.requestDeeplink(
            deeplink = url,
            referrer = null,
            appToken = sdkSettings.appId,
            sourceTag = "server_to_server_click",
            isImpression = true,
        )
        // The thrown exception reaches the caller, and parse turns it into onFailure.
        if (source.url.isNullOrEmpty()) {
            throw Exception("'$url' link seems not having any path")
        } else {
            return Uri.parse(source.url)
        }
    }

    fun isAirbridgeHost(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return false
        val host = uri.host
        if (host.isNullOrEmpty()) return false

        if (uri.scheme != HTTP_SCHEME && uri.scheme != HTTPS_SCHEME) return false
        return host.contains(AIRBRIDGE_HOST)
    }

    fun hasAirbridgeParams(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false

        if (isAirbridgeHost(url) || isDeeplinkUrl(url)) return true

        val uri = Uri.parse(url)
        val queryParameter = uri.queryParameterNames
        // This is reached only for other hosts, and either query key alone is enough.
        return queryParameter.contains(AIRBRIDGE_QUERY_KEY) or queryParameter.contains(REFERRER_QUERY_KEY)
    }

    suspend fun getDeferredDeeplink(body: DeferredDeeplinkRequest): String? {
        // The inner return leaves the function directly with the deeplink, which may be null, and
        // any thrown error becomes null.
        return kotlin.runCatching {
            return deeplinkRepository.getDeferredDeeplink(body).deeplink
        }.getOrNull()
    }

    fun parse(intent: Intent, callback: AirbridgeCallback<Uri>) =
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // onSuccess runs only for a non-null link, but onComplete runs either way unless
                // an exception skips to onFailure.
                getActualDeeplink(intent)?.let { callback.onSuccess(it) }
                callback.onComplete()
            } catch (e: Throwable) {
                callback.onFailure(e)
            }
        }

    fun increaseTrackingLinkClickEvent(trackingLink: String) = GlobalScope.launch(Dispatchers.IO) {
        // Failures, including one while fetching the referrer, are swallowed and the response is
        // dropped; unlike getActualDeeplink, this request is sent with isImpression false.
        runCatching {
            deeplinkRepository.requestDeeplink(
                deeplink = trackingLink,
                referrer = linkClickRepository.fetchReferrerString(),
                appToken = sdkSettings.appId,
                sourceTag = "server_to_server_click",
                isImpression = false,
            )
        }
    }

    companion object {
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"

        private const val AIRBRIDGE_HOST = "airbridge.io"
        private const val DEEPLINK_HOST = "deeplink.page"

        private const val AIRBRIDGE_QUERY_KEY = "airbridge"
        private const val REFERRER_QUERY_KEY = "airbridge_referrer"
    }
}
