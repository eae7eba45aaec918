package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.ApiUrlModule
import app.prefs.AppPreferences
import com.elnetec.AppGraph
import com.elnetec.ReleaseApp
import com.google.firebase.FirebaseApp
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import stubs.api.ApiServer
import v2.AlgoliaApiService

/**
 * The app's API layer as the app's own DI graph builds it (NetworkModule's clients, Retrofits and
 * services in DaggerAppComponent), against the API stand-in on 127.0.0.1 (found through the
 * base-URL setting, set before the Application exists), with the database open and Firebase set
 * up. For Robolectric tests; close() at the end.
 */
class ApiTestGraph {
    val server: ApiServer = ApiServer.start(0).also { System.setProperty(ApiUrlModule.API_URL_PROPERTY, it.baseUrl()) }
    // Under ReleaseApp (a lazy Application) the start (AppStarter) sets up Firebase and the
    // database; on a plain Application this does it the same way.
    val app: Application = ApplicationProvider.getApplicationContext<Application>().also {
        if (it !is ReleaseApp) {
            FirebaseApp.initializeApp(it)
            FlowManager.init(FlowConfig.Builder(it).addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build()).build())
        }
    }

    val graph = AppGraph(app)
    val tokenStore = graph.tokenStore
    val appPrefs = graph.playerState as AppPreferences
    val userSession = graph.userSession
    val authApiService: AuthApiService = graph.authApiService
    val mainApiService: MainApiService = graph.mainApiService
    val algoliaApiService: AlgoliaApiService = graph.algoliaApiService

    fun close() {
        System.clearProperty(ApiUrlModule.API_URL_PROPERTY)
        FlowManager.destroy()
        server.stop()
    }
}
