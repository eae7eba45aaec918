/*
 * Runs the app's startup sequence as an AppInitializer: it installs the security provider, starts
 * Firebase, sets up the DBFlow database, view inflation interception, notification channels,
 * preferences, logging, theming and the Facebook and Airbridge SDKs, then registers the App for
 * process lifecycle events and a playback-stop receiver. Most dependencies are dagger Lazy, so
 * each is built only when its step runs. An SQLiteException in any step skips the remaining steps,
 * wipes stored data and restarts the process. DatabaseCallback writes schema events to LogBuffer,
 * and configurePrefs, which runs after initDatabase, appends LogBuffer.drain() to the stored
 * database logs.
 */
package com.elnetec

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.elnetec.domain.feature.playback.StopPlaybackReceiver
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.jakewharton.processphoenix.ProcessPhoenix
import com.raizlabs.android.dbflow.DatabaseHelperListener
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowLog
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import dagger.Lazy
import dbschema.Migrations
import diagnostics.ErrorReporter
import diagnostics.FileLogTree
import diagnostics.LogBuffer
import app.ext.clearPreferences
import interceptor.AppInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.plugins.RxJavaPlugins
import logging.LoggerContexts
import app.migration.UpgradeGate
import app.navigation.Navigator
import app.notification2.NotificationManagerWrapper
import app.platform.FeatureFlags
import app.player.AppPreferences
import app.player.PlayerState
import timber.log.Timber
import java.io.File

class AppStarter(

    private val notificationManagerWrapper: Lazy<NotificationManagerWrapper>,
    private val appPrefs: Lazy<PlayerState>,
    private val currentRunInfoProvider: Lazy<UpgradeGate>,
    private val firebaseWrapper: Lazy<FirebaseSettings>,
    private val fileLoggingTree: Lazy<FileLogTree>,
    private val appFlavor: Lazy<AppFlavor>,
    private val cachePrefs: Lazy<AppPreferences>,
    private val stopPlaybackBroadcastReceiver: StopPlaybackReceiver


) : AppInitializer {

    /**
     * DBFlow helper listener; create, upgrade and downgrade append a short tag with versions to
     * LogBuffer (an upgrade from 5 to 6 appends "[u 5 to 6]"), while open only logs.
     */
    class DatabaseCallback : DatabaseHelperListener {

        override fun onCreate(database: DatabaseWrapper) {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onCreate [database $database]")
            }
            LogBuffer.append(String.format("[c %d]", database.version))
        }

        override fun onOpen(database: DatabaseWrapper) {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onOpen [database $database]")
            }
        }

        override fun onUpgrade(database: DatabaseWrapper, oldVersion: Int, newVersion: Int) {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onUpgrade [database $database] [oldVersion $oldVersion] [newVersion $newVersion]")
            }
            LogBuffer.append(String.format("[u %d to %d]", oldVersion, newVersion))
        }

        override fun onDowngrade(database: DatabaseWrapper, oldVersion: Int, newVersion: Int) {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onUpgrade [database $database] [oldVersion $oldVersion] [newVersion $newVersion]")
            }
            LogBuffer.append(String.format("[d %d to %d]", oldVersion, newVersion))
        }
    }



    /**
     * Returns early when the flavor disables the Airbridge SDK; the app name and SDK token come
     * from string resources.
     */
    private fun configureAirbridge(app: App, appFlavor: AppFlavor) {
        if (!appFlavor.isAirbridgeSdkEnabled) return
        val config = AirbridgeConfig.Builder(app.getString(R.string.airbridge_app_name), app.getString(R.string.airbridge_app_sdk_token))
                .setLogLevel(3)
                .build()
        Airbridge.init(app, config)
    }

    /**
     * When UpgradeGate reports an upgrade is required, records 23 as the last handled upgrade and
     * 2196 as the first install version code before the logs are touched.
     */
    private fun configurePrefs(prefs: PlayerState, currentRunInfoProvider: UpgradeGate) {
        if (currentRunInfoProvider.isUpgradeRequired()) {
            prefs.setLastHandledUpgrade(23)
            prefs.setFirstInstallVersionCode(2196)
        }

        // The "database_logs_uninitialized" marker is replaced once: by an empty string in the
        // upgrade case, or by "[UNKNOWN]" otherwise, so the append below starts from a known
        // prefix.
        if (prefs.getDatabaseLogs() == "database_logs_uninitialized") {
            prefs.setDatabaseLogs(when (currentRunInfoProvider.isUpgradeRequired()) {
                true -> ""
                false -> "[UNKNOWN]"
            })
        }

        prefs.setDatabaseLogs(prefs.getDatabaseLogs() + LogBuffer.drain())
    }

    /**
     * Verbose DBFlow logging follows the feature flag; one database config keyed by Migrations is
     * registered with DatabaseCallback as its helper listener, and FlowManager.init must run
     * before any DBFlow access.
     */
    private fun initDatabase(app: App) {
        if (FeatureFlags.instance.verboseLoggingEnabled) {
            FlowLog.setMinimumLoggingLevel(FlowLog.Level.V)
        }
        val flowConfig = FlowConfig.Builder(app).apply {
            addDatabaseConfig(
                DatabaseConfig.Builder(Migrations::class.java)
                    .helperListener(DatabaseCallback())
                    .build())
        }.build()


        FlowManager.init(flowConfig)
    }

    private fun applyDayNightMode(appFlavor: AppFlavor) {
        AppCompatDelegate.setDefaultNightMode(appFlavor.dayNightMode)
    }



    /**
     * Does nothing when the flavor disables the Facebook SDK; otherwise initializes it fully, then
     * asynchronously fetches deferred app link data and passes the result to storeDeeplink.
     */
    private fun initFacebook(
        context: Context,
        appFlavor: AppFlavor,
        cachePrefs: AppPreferences
    ) {

        if (!appFlavor.isFacebookSdkEnabled) return

        FacebookSdk.sdkInitialize(context)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
            storeDeeplink(cachePrefs, appLinkData)
        }
    }

    /**
     * A null link or null target URI is ignored; otherwise the target is queued in cachePrefs as
     * an external-intent deeplink, replacing any deeplink already queued there.
     */
    private fun storeDeeplink(
        cachePrefs: AppPreferences,
        appLinkData: AppLinkData?
    ) {
        appLinkData ?: return
        appLinkData.targetUri ?: return
        appLinkData.targetUri.toString() ?: return
        cachePrefs.queuedDeeplinkContext = DeeplinkContext(
            deeplink = appLinkData.targetUri.toString(),
            isFromAppShortcut = false,
            isFromExternalIntent = true
        )
    }

    private fun initFirebase(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    /**
     * ErrorReporter always receives the Firebase settings, but the Lazy file tree is resolved and
     * planted only when user log sending is enabled; planting raises Timber.treeCount, which gates
     * the debug logs throughout this class.
     */
    private fun initLogging(firebaseSettings: FirebaseSettings, fileLoggingTree: Lazy<FileLogTree>) {
        ErrorReporter.firebaseWrapper = firebaseSettings
        if (firebaseSettings.isUserLogSendingEnabled()) {
            Timber.plant(fileLoggingTree.get())
        }
    }

    private fun initNotifications(wrapper: NotificationManagerWrapper) {
        wrapper.createChannels()
    }

    private fun installSecurityProvider(context: Context) {
        // Installation is asynchronous, so startup continues and the outcome arrives later in
        // ProviderInstallCallback.
        ProviderInstaller.installIfNeededAsync(context, ProviderInstallCallback(context))
    }

    private fun configureLogPackages() {
        LoggerContexts.resetDefaultLoggerContexts("com.elnetec")
    }

    /**
     * Routes errors that RxJava cannot deliver to a subscriber into Timber instead of RxJava's
     * default, which hands them to the thread's uncaught exception handler.
     */
    private fun setupRxErrorHandler() {
        val unhandledErrorHandler: (Throwable) -> Unit = {
            Timber.e(it, "Unhandled error")
        }
        RxJavaPlugins.setErrorHandler(unhandledErrorHandler)
    }

    private fun enableVectorSupport() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Sets up ViewPump with AppInterceptor so view inflation passes through that interceptor.
     */
    private fun initWorkManager() {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(AppInterceptor())
                .build()
        )
    }

    /**
     * Reports the failure, then deletes elnetec.db, the cache and files directories and both
     * shared preference files, and restarts the process through ProcessPhoenix into the Navigator
     * launch intent, so the next start begins from an empty state.
     */
    private fun recoverFromDatabaseError(e: Throwable, app: App) {

        // Reading the database version here requires FlowManager to have been initialized by
        // initDatabase.
        ErrorReporter.recordError(e, "Recovering from fatal database exception in version code: 2196, database version: ${FlowManager.getDatabase("elnetec").databaseVersion}")

        val log = Timber
        if (log.treeCount > 0) {
            log.e(e, "Recovering from fatal database exception in version code: 2196, database version: ${FlowManager.getDatabase("elnetec").databaseVersion}")
        }

        app.deleteDatabase("elnetec.db")

        val cacheDir = File(app.cacheDir.absolutePath)

        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }

        val filesDir = File(app.filesDir.absolutePath)

        if (filesDir.exists()) {
            filesDir.deleteRecursively()
        }

        val cachePrefs = app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        cachePrefs.clearPreferences()

        val appPrefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        appPrefs.clearPreferences()

        ProcessPhoenix.triggerRebirth(app, Navigator.create(app.baseContext).launchIntent())
    }

    /**
     * Order matters: initDatabase runs before configurePrefs so database tags can reach LogBuffer,
     * and the file log tree is planted only after these steps. Only SQLiteException is caught; any
     * other exception propagates out of App.onCreate.
     */
    override fun initialize(app: App) {
        try {

            installSecurityProvider(app)
            initFirebase(app)
            enableVectorSupport()
            configureLogPackages()
            initDatabase(app)
            initWorkManager()
            initNotifications(notificationManagerWrapper.get())
            configurePrefs(appPrefs.get(), currentRunInfoProvider.get())
            initLogging(firebaseWrapper.get(), fileLoggingTree)
            setupRxErrorHandler()
            applyDayNightMode(appFlavor.get())
            initFacebook(app, appFlavor.get(), cachePrefs.get())
            configureAirbridge(app, appFlavor.get())
            // On addition the observer is brought up to the process's current lifecycle state, so
            // App.onAppCreated can fire right away and start/stop callbacks follow.
            ProcessLifecycleOwner.get().lifecycle.addObserver(app)
            stopPlaybackBroadcastReceiver.register(app)

        } catch (e: SQLiteException) {
            recoverFromDatabaseError(e, app)
        }
    }

    /**
     * Keeps the context so a failed install can post a Play services error notification; a
     * successful install only logs.
     */
    class ProviderInstallCallback(
        private val context: Context
    ) : ProviderInstaller.ProviderInstallListener {

        override fun onProviderInstalled() {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onProviderInstalled")
            }
        }

        override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onProviderInstallFailed [errorCode $errorCode] [recoveryIntent $recoveryIntent]")
            }
            val availability = GoogleApiAvailability.getInstance()
            // User-resolvable codes show a Play services notification. Other codes are reported
            // only when log.treeCount is above zero.
            if (availability.isUserResolvableError(errorCode)) {
                availability.showErrorNotification(context, errorCode)
            } else if (log.treeCount > 0) {
                ErrorReporter.log("Error [errorCode $errorCode] while installing Google Play Services")
                log.e("Error [errorCode $errorCode] while installing Google Play Services")
            }
        }
    }

}
