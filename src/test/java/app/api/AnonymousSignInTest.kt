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
import app.network.HalResourceTypeAdapterFactory
import app.network.interceptor.AuthorizationInterceptor
import app.platform.UrlParamRewriterImpl
import app.prefs.AppPreferences
import app.repository.EntryPointRepositoryImpl
import app.repository2.AuthDataSourceImpl
import app.repository2.ContentRepository
import com.elnetec.data.api.adapter.RxErrorHandlingCallAdapterFactory
import com.elnetec.user.session.UserSession
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.GsonBuilder
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.OptionalSerializer
import stubs.api.ApiServer

/** Anonymous sign-in and the current user through the app's network layer, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnonymousSignInTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        FlowManager.init(FlowConfig.Builder(app).addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build()).build())
    }

    @After
    fun tearDown() {
        FlowManager.destroy()
        server.stop()
    }

    @Test
    fun signsInAnonymouslyAndFetchesTheUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Gson and the Retrofits as NetworkModule builds them: HAL reading, the error adapter.
        val gson = GsonBuilder().registerTypeAdapterFactory(HalResourceTypeAdapterFactory).create()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build()
        val tokenStore = TokenStoreImpl()
        val authApi = retrofit(OkHttpClient()).create(AuthApi::class.java)
        val mainApi = retrofit(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(tokenStore)).build())
            .create(MainApiClient::class.java)

        val appPrefs = AppPreferences(
            app,
            RxSharedPreferences.create(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)),
            OptionalSerializer(),
            ContextualSerializer(app),
            ContextualDetailSerializer(app)
        )
        appPrefs.setDeviceId("device-1")
        val mapper = ApiEntityMapperImpl(FacetQueryBuilderImpl())
        val authApiService: AuthApiService = AuthDataSourceImpl(authApi, mapper, appPrefs)
        val mainApiService: MainApiService = ContentRepository(
            mainApi,
            mapper,
            EntryLinkProvider(
                EntryPointRepositoryImpl(authApiService, EntryPointDbCache()),
                UrlParamRewriterImpl(),
                UserSession(UserStoreImpl())
            ),
            "Test device"
        )

        // As UserSessionInteractor does: the token is stored, then the user is fetched with it.
        tokenStore.set(authApiService.signInAnonymously(null).blockingGet(), true)
        val user = mainApiService.getUser().blockingGet()

        assertTrue(user.isAnonymous)
        assertEquals("gb", user.catalogId)
        assertEquals(listOf("en"), user.preferredLangIsos.toList())
        assertTrue(user.linkSelf.endsWith("/v2/me"))
    }
}
