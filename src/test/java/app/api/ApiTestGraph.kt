package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.ApiUrlModule
import app.prefs.AppPreferences
import com.elnetec.AppGraph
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
 * base-URL setting), with the database open and Firebase set up as AppStarter does. For
 * Robolectric tests; close() at the end.
 */
class ApiTestGraph {
    val server: ApiServer = ApiServer.start(0)
    val app: Application = ApplicationProvider.getApplicationContext()

    init {
        System.setProperty(ApiUrlModule.API_URL_PROPERTY, server.baseUrl())
        FirebaseApp.initializeApp(app)
        FlowManager.init(FlowConfig.Builder(app).addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build()).build())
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
