package app.api

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.mapper.ApiEntityMapperImpl
import app.api.mapper.FacetQueryBuilderImpl
import app.auth.AuthApi
import app.cache.EntryPointDbCache
import app.cache.TokenStoreImpl
import app.cache.UserStoreImpl
import app.content.ids.EntryLinkProvider
import app.di.ApiUrlModule
import app.network.HalResourceTypeAdapterFactory
import app.network.interceptor.AuthorizationInterceptor
import app.platform.UrlParamRewriterImpl
import app.prefs.AppPreferences
import app.repository.EntryPointRepositoryImpl
import app.repository2.AuthDataSourceImpl
import app.repository2.ContentRepository
import com.elnetec.AppFlavor
import com.elnetec.data.api.adapter.RxErrorHandlingCallAdapterFactory
import com.elnetec.user.session.UserSession
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.GsonBuilder
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.OptionalSerializer
import stubs.api.ApiServer
import v2.AlgoliaApiService

/**
 * The app's API layer wired as NetworkModule and the DI graph wire it (HAL Gson, the error call
 * adapter, a client without token for AuthApi and one with the stored token for the rest), against
 * the API stand-in on 127.0.0.1 (found through the base-URL setting), with the database open. For
 * Robolectric tests; close() at the end.
 */
class ApiTestGraph {
    val server: ApiServer = ApiServer.start(0)
    val app: Application = ApplicationProvider.getApplicationContext()

    init {
        System.setProperty(ApiUrlModule.API_URL_PROPERTY, server.baseUrl())
        FlowManager.init(FlowConfig.Builder(app).addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build()).build())
    }

    private val gson = GsonBuilder().registerTypeAdapterFactory(HalResourceTypeAdapterFactory).create()
    val tokenStore = TokenStoreImpl()
    private val signedIn = retrofit(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(tokenStore)).build())
    val appPrefs = AppPreferences(
        app,
        RxSharedPreferences.create(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)),
        OptionalSerializer(),
        ContextualSerializer(app),
        ContextualDetailSerializer(app)
    ).apply { setDeviceId("device-1") }
    val userSession = UserSession(UserStoreImpl())
    private val mapper = ApiEntityMapperImpl(FacetQueryBuilderImpl())
    val authApiService: AuthApiService = AuthDataSourceImpl(retrofit(OkHttpClient()).create(AuthApi::class.java), mapper, appPrefs)
    val mainApiService: MainApiService = ContentRepository(
        signedIn.create(MainApiClient::class.java),
        mapper,
        EntryLinkProvider(EntryPointRepositoryImpl(authApiService, EntryPointDbCache()), UrlParamRewriterImpl(), userSession),
        "Test device"
    )
    val algoliaApiService: AlgoliaApiService = signedIn.create(AlgoliaApiService::class.java)

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(ApiUrlModule.buildApiUrl(AppFlavor.ELNETEC))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()

    fun close() {
        System.clearProperty(ApiUrlModule.API_URL_PROPERTY)
        FlowManager.destroy()
        server.stop()
    }
}
