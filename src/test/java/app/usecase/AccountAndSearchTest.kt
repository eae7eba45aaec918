/*
 * Wires the account and search use cases over Retrofit clients pointed at a local ApiServer, real
 * DBFlow-backed caches and shared preference files. It then checks e-mail sign-in with several
 * catalogs, a sign-in whose user-data refresh fails, product search, Algolia filter quoting and
 * password change. The server is started and DBFlow initialised in setUp, so every field that
 * needs either is lazy and is first built inside a test. Each test starts its own server and tears
 * DBFlow down afterwards.
 */
package app.usecase

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.AuthApiService
import app.api.MainApiClient
import app.api.MainApiService
import app.api.mapper.ApiEntityMapperImpl
import app.api.mapper.FacetQueryBuilderImpl
import app.auth.AuthApi
import app.cache.EntryPointDbCache
import app.cache.ExpirableJsonDbCache
import app.cache.JsonCache
import app.cache.ProductDbCache
import app.cache.TokenStoreImpl
import app.cache.UserStoreImpl
import app.content.ids.EntryLinkProvider
import app.network.HalResourceTypeAdapterFactory
import app.network.interceptor.AuthorizationInterceptor
import app.platform.UrlParamRewriterImpl
import app.prefs.AppPreferences
import app.prefs.RxAppPreferences
import app.repository.EntryPointRepositoryImpl
import app.repository2.AuthDataSourceImpl
import app.repository2.ContentRepository
import app.view.BrowseView
import com.elnetec.data.api.adapter.RxErrorHandlingCallAdapterFactory
import com.elnetec.data.api.model.ApiAlgoliaSearchContext
import com.elnetec.data.api.model.ApiFacet
import com.elnetec.user.session.UserSession
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import io.reactivex.Completable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.DeeplinkContextSerializer
import serialization.OptionalSerializer
import stubs.api.ApiServer
import v2.AlgoliaApiService

/** E-mail sign-in, search and password change through the use cases, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountAndSearchTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in setUp; reading it earlier throws, which is why the clients below are built lazily.
     */
    private lateinit var server: ApiServer
    /**
     * Recorded BrowseView calls from both the sign-in and the search use cases land here.
     */
    private val tracked = mutableListOf<String>()
    private val session by lazy { UserSession(UserStoreImpl()) }
    private val productStore by lazy { ProductDbCache() }

    // The network layer as NetworkModule builds it: HAL reading, the error adapter, the token.
    private val tokenStore by lazy { TokenStoreImpl() }
    /**
     * Every client reads HAL resources through the Gson adapter factory and wraps errors with the
     * Rx error adapter.
     */
    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(HalResourceTypeAdapterFactory).create()))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
    /**
     * The content client adds the stored token to requests through AuthorizationInterceptor; the
     * auth client below uses a plain OkHttpClient without it.
     */
    private val signedIn by lazy { retrofit(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(tokenStore)).build()) }
    private val mapper = ApiEntityMapperImpl(FacetQueryBuilderImpl())
    private val authApiService: AuthApiService by lazy {
        val appPrefs = AppPreferences(
            app, RxSharedPreferences.create(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)),
            OptionalSerializer(), ContextualSerializer(app), ContextualDetailSerializer(app)
        )
        // A fixed device id is stored before the auth data source is created.
        appPrefs.setDeviceId("device-1")
        AuthDataSourceImpl(retrofit(OkHttpClient()).create(AuthApi::class.java), mapper, appPrefs)
    }
    private val mainApiService: MainApiService by lazy {
        ContentRepository(
            signedIn.create(MainApiClient::class.java), mapper,
            EntryLinkProvider(EntryPointRepositoryImpl(authApiService, EntryPointDbCache()), UrlParamRewriterImpl(), session),
            "Test device"
        )
    }

    /**
     * A var read only when login is first built, so a test can swap in a different interactor
     * before its first sign-in.
     */
    private var refreshUserData: RefreshUserDataInteractor = recorder()
    private val login by lazy {
        val sp = app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        UserSessionInteractor(
            recorder<BrowseView>(tracked), authApiService, mainApiService, tokenStore,
            JsonCache(ExpirableJsonDbCache(), Gson()), session,
            RxAppPreferences(sp, DeeplinkContextSerializer(app), RxSharedPreferences.create(sp)),
            recorder<GetPackUseCase>(), refreshUserData
        )
    }

    /**
     * The e-mail is fixed while password and catalog vary; a null catalog lets the server report
     * several matching accounts.
     */
    private fun signIn(password: String, catalogId: String?) =
        login.singleOne(AuthCredentials.EmailCredentials("reader@example.com", password, catalogId, null)).blockingGet()

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // Registers the Migrations database before any lazy DB-backed cache is first used.
        FlowManager.init(FlowConfig.Builder(app).addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build()).build())
    }

    @After
    fun tearDown() {
        FlowManager.destroy()
        server.stop()
    }

    @Test
    fun signInWithEmailAsksForTheCatalogWhenTheEmailHasSeveral() {
        val ambiguous = signIn("harbour1", null) as AccountResult.ErrorMultipleAccounts
        // Without a catalog the same credentials match two accounts, reported as catalogs gb then
        // de.
        assertEquals(listOf("gb", "de"), ambiguous.availableCatalogs.catalogs.map { it.catalogId })

        // A wrong password with a catalog is expected to yield AccountResult.Loading rather than
        // Success.
        assertEquals(AccountResult.Loading, signIn("wrong", "gb"))

        val user = (signIn("harbour1", "gb") as AccountResult.Success).user
        assertEquals("gb", user.catalogId)
        // A successful sign-in also stores the user in the session.
        assertEquals(user.id, session.user?.id)
    }

    @Test
    fun aSignInWhoseUserDataRefreshFailsKeepsNoNewToken() {
        // Replaced before login is first read, so this sign-in uses the failing refresh.
        refreshUserData = object : RefreshUserDataInteractor {
            override fun getCompletable() = Completable.error(IllegalStateException("refresh failed"))
        }

        assertTrue(runCatching { signIn("harbour1", "gb") }.isFailure)
        // The failed refresh leaves no token stored, so requests from the signed-in client would
        // go out without one.
        assertNull(tokenStore.get())
    }

    @Test
    fun searchFindsTheCatalogueItemsMatchingTheWordAndRefusesAnEmptyQuery() {
        signIn("harbour1", "gb")
        val search = ProductSearchService(
            mainApiService, signedIn.create(AlgoliaApiService::class.java), productStore, session, recorder<BrowseView>(tracked)
        )

        val page = search.searchProducts("harbour").blockingGet()
        assertEquals(setOf("The Quiet Harbour", "Harbour Lights"), page.products.map { it.name }.toSet())
        // The search is also logged on the BrowseView recorder with its query.
        assertTrue(tracked.contains("logSearch(harbour)"))

        // test() subscribes without blocking, so the error is checked on the observer instead of
        // being thrown.
        val empty = search.searchProducts("").test()
        empty.assertError(IllegalArgumentException::class.java)
    }

    @Test
    fun aFacetValueWithAQuoteStaysOneValueOfTheSearchFilter() {
        val context = ApiAlgoliaSearchContext("products", listOf(ApiFacet("author", "O'Brien")), listOf(ApiFacet("catalog", "gb")))
        // The apostrophe in O'Brien is escaped with a backslash inside the single-quoted value, so
        // the filter still reads as two facets joined by AND.
        assertEquals("author:'O\\'Brien' AND catalog:'gb'", mapper.mapAlgoliaSearchContext(context).filters)
    }

    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        signIn("harbour1", "gb")
        val changePassword = PasswordChanger(mainApiService)

        // ChangePasswordParam takes the new password first and the current one second; a wrong
        // current password gives ERROR_INVALID_PASSWORD.
        assertEquals(
            ChangePasswordResultType.ERROR_INVALID_PASSWORD,
            changePassword.singleOne(ChangePasswordParam("lighthouse7", "wrong")).blockingGet().changePasswordResultType
        )
        assertEquals(
            ChangePasswordResultType.SUCCESS,
            changePassword.singleOne(ChangePasswordParam("lighthouse7", "harbour1")).blockingGet().changePasswordResultType
        )
        // After success the account accepts the new password.
        assertTrue(signIn("lighthouse7", "gb") is AccountResult.Success)
    }
}
