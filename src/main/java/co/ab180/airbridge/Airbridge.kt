/*
 * Provides the SDK's single public entry point. init builds a Koin container of singletons from
 * the given AirbridgeConfig, and every other method resolves its collaborators from that
 * container's root scope. Each public method first checks that init has run, which throws
 * IllegalStateException otherwise. It then returns early, or returns a null-object, when the
 * config disabled the SDK. Event tracking is further gated by trackingStarted, which startTracking
 * sets once after running the reporter, attribution processing and a tracker flush in that order.
 */
package co.ab180.airbridge

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.Attribution
import co.ab180.airbridge.internal.Deeplinker
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.Reporter
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.EventSink
import co.ab180.airbridge.internal.EventHandlerImpl
import co.ab180.airbridge.internal.EventTrackerImpl
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.network.HttpClient
import co.ab180.airbridge.internal.network.HttpClientImpl
import co.ab180.airbridge.internal.network.model.EventOrigin
import co.ab180.airbridge.internal.network.model.EventScope
import co.ab180.airbridge.internal.referrer.PlacementTracker
import co.ab180.airbridge.internal.referrer.PlacementTrackerImpl
import co.ab180.airbridge.internal.referrer.PlacementHandlerImpl
import co.ab180.airbridge.internal.referrer.ReferrerInfo
import co.ab180.airbridge.internal.referrer.ReferrerInfoImpl
import co.ab180.airbridge.internal.referrer.ReferrerSource
import co.ab180.airbridge.internal.storage.database.EventDatabase
import co.ab180.airbridge.internal.storage.preferences.AttributionPreferences
import co.ab180.airbridge.internal.storage.preferences.UserStoreImpl
import co.ab180.airbridge.internal.lifecycle.Navigator
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.dsl.module

import java.util.concurrent.atomic.AtomicBoolean

object Airbridge {
    /**
     * Flipped to true by the first init call and never reset, so it also marks that later init
     * calls are ignored.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set once by startTracking; click and impression receive its negation, and trackEvent drops
     * events while it is false.
     */
    private val trackingStarted: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts true but is overwritten by init from config.isSdkEnabled before any other method can
     * pass the initialized check.
     */
    private val sdkEnabled: AtomicBoolean = AtomicBoolean(true)

    /**
     * Assigned only on the enabled path of init; the sdkEnabled early returns keep every method
     * from reading it when the SDK is disabled.
     */
    private lateinit var koin: Koin

    /**
     * This method clears existing device alias.
     */
    @JvmStatic
    fun clearDeviceAlias() {
        // Goes through getDeviceInfo, so the initialized check and the disabled-SDK null-object
        // both apply here.
        getDeviceInfo().clearDeviceAlias()
    }

    /**
     * Use this method to track click events of a tracking link.
     *
     * @param trackingLink The tracking link.
     */
    @JvmStatic
    @JvmOverloads
    fun click(trackingLink: String, callback: AirbridgeCallback<Boolean>? = null) {
        // Throws IllegalStateException with this message when init has not been called yet.
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }

        // A fresh AirbridgePlacement is built on every call from root-scope singletons; the
        // untyped first get() takes its type from the constructor parameter. The boolean argument
        // is true while tracking has not started.
        AirbridgePlacement(
            koin.scopeRegistry.rootScope.get(),
            koin.scopeRegistry.rootScope.get<AirbridgeConfig>(),
            koin.scopeRegistry.rootScope.get<ApiClient>(),
            koin.scopeRegistry.rootScope.get<PlacementTracker>(),
            koin.scopeRegistry.rootScope.get<ReferrerSource>(),
            koin.scopeRegistry.rootScope.get<Tracker>()
        ).click(trackingLink, !trackingStarted.get(), callback)
    }

    /**
     * Use this method to treat a user as a new user from now.
     */
    @JvmStatic
    fun expireUser() {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }

        koin.scopeRegistry.rootScope.get<Tracker>().reset()
    }

    @JvmStatic
    fun getCurrentUser(): AirbridgeUser {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            // Returns a null-object instead of throwing, so callers can use the result without a
            // null check when the SDK is disabled.
            return AirbridgeUserNullImpl()
        }

        // Creates a new wrapper per call over the shared AttributionPreferences singleton.
        return AirbridgeUserImpl(koin.scopeRegistry.rootScope.get<AttributionPreferences>())
    }

    /**
     * Get the deeplink of the given intent.
     *
     * @param intent intent
     * @param callback callback object
     */
    @JvmStatic
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri>) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            // When disabled, the callback is never invoked, so callers waiting on it get no
            // result.
            return
        }

        koin.scopeRegistry.rootScope.get<Deeplinker>().parse(intent, callback)
    }

    /**
     * Access to device information.
     *
     * @return DeviceInfo object
     */
    @JvmStatic
    fun getDeviceInfo(): AirbridgeDeviceInfo {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return AirbridgeDeviceInfoNullImpl()
        }

        // Builds a new device-info wrapper per call; the alias helpers above all route through it.
        return  AirbridgeDeviceInfoImpl(
            koin.scopeRegistry.rootScope.get<ReferrerSource>(),
            koin.scopeRegistry.rootScope.get<ReferrerInfo>(),
            koin.scopeRegistry.rootScope.get<Attribution>(),
            koin.scopeRegistry.rootScope.get<AttributionPreferences>()
        )
    }

    @JvmStatic
    fun impression(trackingLink: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }

        // Same construction as click, but impression takes no callback.
        AirbridgePlacement(
            koin.scopeRegistry.rootScope.get(),
            koin.scopeRegistry.rootScope.get<AirbridgeConfig>(),
            koin.scopeRegistry.rootScope.get<ApiClient>(),
            koin.scopeRegistry.rootScope.get<PlacementTracker>(),
            koin.scopeRegistry.rootScope.get<ReferrerSource>(),
            koin.scopeRegistry.rootScope.get<Tracker>()
        ).impression(trackingLink, !trackingStarted.get())
    }

    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        // getAndSet lets only the first caller proceed, even across threads; any later call is
        // ignored, including one with a different config.
        if (initialized.getAndSet(true)) {
            return
        }

        sdkEnabled.set(config.isSdkEnabled)
        if (!sdkEnabled.get()) {
            // On the disabled path, this queries a content provider whose authority is derived
            // from the app's package name and immediately closes the cursor. It then returns
            // without starting Koin.
            application.contentResolver.query(
                Uri.parse("content://${application.packageName}.AirbridgeContentProvider"),
                null,
                null,
                null,
                null
            )?.close()
            return
        }

        // startKoin registers the container globally; each single is created on first request, and
        // its inner get() calls resolve constructor arguments from the other declared singles.
        koin = startKoin {
            modules(
                module {
                    single<Application> { application }
                    // Binds the same instance under both Application and Context, so components
                    // may ask for either type.
                    single<Context> { application }
                },
                module {
                    single<AttributionPreferences> { UserStoreImpl(get()) }
                    single { EventDatabase(get()) }
                },
                module {
                    single<HttpClient> { HttpClientImpl() }
                    // The ApiClient captures config.name and config.token once, at container
                    // creation.
                    single { ApiClient(config.name, config.token, get()) }
                },
                module {
                    single<ReferrerInfo> { ReferrerInfoImpl(get()) }
                    single<PlacementTracker> { PlacementTrackerImpl(get()) }
                    single<ReferrerSource> { PlacementHandlerImpl(get(), get()) }
                },
                module {
                    single { config }
                    single { Reporter() }
                    single { Deeplinker() }
                    single { Attribution() }
                    single<EventSink> { EventHandlerImpl() }
                    single<Tracker> { EventTrackerImpl() }
                }
            )
        }.koin

        // Clears every row of the "event" table before any tracking starts, then closes this
        // database handle.
        if (config.isResetEventBufferEnabled) {
            val eventDatabase: EventDatabase = koin.scopeRegistry.rootScope.get()
            with(eventDatabase.writableDatabase) {
                delete("event", null, null)
                close()
            }
        }

        // Runs after startKoin because the Reporter singleton used as the log writer must be
        // resolvable.
        with(Logger) {
            setLogLevel(config.logLevel)
            setWriter(koin.scopeRegistry.rootScope.get<Reporter>())
        }

        Navigator.attach(application)

        // With auto start, startTracking runs here, and its own checks then pass because both
        // flags are already set.
        if (config.isAutoStartTrackingEnabled) {
            this.startTracking()
        }
    }

    /**
     * Register push token.
     *
     * @param token token information
     */
    @JvmStatic
    fun registerPushToken(token: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }

        // The token is handed to the Tracker singleton.
        koin.scopeRegistry.rootScope.get<Tracker>().setToken(token)
    }

    /**
     * This method removes device alias key and its value.
     *
     * @param key device alias key.
     */
    @JvmStatic
    fun removeDeviceAlias(key: String) {
        getDeviceInfo().removeDeviceAlias(key)
    }

    /**
     * This method sets custom device alias by user.
     *
     * @param key device alias key.
     * @param value device alias value.
     */
    @JvmStatic
    fun setDeviceAlias(key: String, value: String) {
        getDeviceInfo().setDeviceAlias(key, value)
    }

    @SuppressLint("AddJavascriptInterface")
    @TargetApi(17)
    @JvmStatic
    fun setJavascriptInterface(webView: WebView, webToken: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }

        // Exposes the interface object to page JavaScript under the name AirbridgeNative; the
        // webToken is passed to it and also logged.
        webView.addJavascriptInterface(
            AirbridgeJavascriptInterface(
                webToken,
                koin.scopeRegistry.rootScope.get<AttributionPreferences>(),
                koin.scopeRegistry.rootScope.get<Tracker>()
            ),
            "AirbridgeNative"
        )
        Logger.info("Javascript interface has been injected ($webToken)")
    }

    /**
     * This method must be called when you want to start tracking events manually.
     *
     * Normally used when tracking is stopped by `isAutoStartTrackingEnabled = false`.
     */
    @JvmStatic
    fun startTracking() {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }

        // getAndSet makes the three steps below run at most once; repeated calls only log.
        if (trackingStarted.getAndSet(true)) {
            Logger.info("Airbridge SDK already started tracking")
            return
        }

        // The order is report, then attribution processing, then a flush of the tracker.
        koin.scopeRegistry.rootScope.get<Reporter>().report()

        koin.scopeRegistry.rootScope.get<Attribution>().process()

        koin.scopeRegistry.rootScope.get<Tracker>().flush()
    }

    /**
     * Track custom event with our predefined event object or custom object.
     *
     * @param event event
     */
    @JvmStatic
    fun trackEvent(event: Event) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!sdkEnabled.get()) {
            return
        }
        // Events sent before startTracking are dropped with a log line, not queued by this method.
        if (!trackingStarted.get()) {
            Logger.info("The Event will be ignored because tracking is not started")
            return
        }

        // Events from the public API are recorded with origin UNDEFINED and scope USER.
        koin.scopeRegistry.rootScope.get<Tracker>()
            .trackEvent(EventOrigin.UNDEFINED, EventScope.USER, event)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any?>? = null,
        semanticAttributes: Map<String, Any?>? = null
    ) {
        // Wraps the arguments in an Event and delegates, so the initialized, enabled and
        // tracking-started checks all apply. JvmOverloads gives Java callers overloads that drop
        // trailing defaulted parameters.
        trackEvent(
            Event(
                category,
                action,
                label,
                value,
                customAttributes,
                semanticAttributes
            )
        )
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any?>? = null,
        semanticAttributes: Map<String, Any?>? = null
    ) {
        // Same as the StandardEventCategory overload, but takes the category as a free-form
        // string.
        trackEvent(
            Event(
                category,
                action,
                label,
                value,
                customAttributes,
                semanticAttributes
            )
        )
    }
}
