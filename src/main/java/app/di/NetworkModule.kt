/*
 * Sets up the app's networking as three OkHttp client set-ups: one without authorization, one with
 * an authorization interceptor and a token-refresh authenticator, and one for images. Each client
 * ends with the same list of extra interceptors. The clients feed Retrofit builders that share one
 * set-up: base URL, Gson converter and Rx error-handling call adapter. API interfaces are created
 * from those Retrofits: provideAuthApi takes the ApiRetrofit that provideRetrofit builds on the
 * token-less ApiHttpClient, and the other services take a plain Retrofit. The bind functions hand
 * an implementation back as its interface, and Java reaches the single module through its static
 * instance field.
 */
package app.di

import android.content.Context
import app.api.AuthApiService
import app.api.MainApiClient
import app.api.MainApiService
import app.audiobook.errors.GeorestrictionTransformer
import app.audiobook.errors.GeorestrictionTransformerFactory
import app.audiobook.errors.LicenseTransformer
import app.audiobook.errors.LicenseTransformerFactory
import app.auth.AuthApi
import app.auth3.TokenRefreshAuthenticator
import app.cache3.ResponseSource
import app.content.ids.ContentIdSource
import app.content.ids.EntryLinkProvider
import app.http.ApiHttpClient
import app.http.HttpCache
import app.network.ApiRetrofit
import app.network.HalResourceTypeAdapterFactory
import app.network.interceptor.AuthorizationInterceptor
import app.network.interceptor.CachePolicyInterceptor
import app.network.interceptor.CacheStatusInterceptor
import app.network.interceptor.CommandCacheInterceptor
import app.network.interceptor.ContentLengthInterceptor
import app.network.interceptor.DistributionPlatformInterceptor
import app.network.interceptor.ErrorResponseInterceptor
import app.network.interceptor.InterceptorAndLevel
import app.network.interceptor.LoggingInterceptor
import app.network.interceptor.OfflineModeInterceptor
import app.network.interceptor.RespectCacheControlInterceptor
import app.network.interceptor.UserAgentInterceptor
import app.repository2.AuthDataSourceImpl
import app.repository2.ContentRepository
import com.elnetec.data.api.adapter.RxErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import v2.AlgoliaApiService

/**
 * Builds the HTTP clients, the Retrofits and the API services. The API answers in HAL JSON:
 * provideGson reads every HalResource through halarious, so links and embedded resources land in
 * the models' HalLink and HalEmbedded fields.
 */
class NetworkModule private constructor() {

    /**
     * Makes a new Gson on every call. Factories registered on a GsonBuilder are consulted before
     * Gson's reflective adapter, so any type the HAL factory claims is read by it.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(HalResourceTypeAdapterFactory)
        .create()

    /**
     * Client for the calls that carry no token (entry point, sign-in, token refresh): no
     * authorization and no token refresh on 401.
     */
    fun provideApiHttpClient(
        errorResponseInterceptor: ErrorResponseInterceptor,
        cachePolicyInterceptor: CachePolicyInterceptor,
        offlineModeInterceptor: OfflineModeInterceptor,
        distributionPlatformInterceptor: DistributionPlatformInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        loggingInterceptor: LoggingInterceptor,
        httpCache: HttpCache,
        interceptors: List<InterceptorAndLevel>
    ): ApiHttpClient = ApiHttpClient(
        OkHttpClient.Builder()
            .cache(httpCache.cache)
            .addInterceptor(errorResponseInterceptor)
            .addInterceptor(cachePolicyInterceptor)
            .addInterceptor(offlineModeInterceptor)
            .addInterceptor(distributionPlatformInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptors(interceptors)
            .build()
    )

    /**
     * Client of a signed-in user: the stored token goes into every request and a 401 refreshes
     * it once through the authenticator.
     */
    fun provideAuthenticatedHttpClient(
        errorResponseInterceptor: ErrorResponseInterceptor,
        cachePolicyInterceptor: CachePolicyInterceptor,
        offlineModeInterceptor: OfflineModeInterceptor,
        cache: Cache,
        distributionPlatformInterceptor: DistributionPlatformInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        authorizationInterceptor: AuthorizationInterceptor,
        tokenRefreshAuthenticator: TokenRefreshAuthenticator,
        commandCacheInterceptor: CommandCacheInterceptor,
        cacheStatusInterceptor: CacheStatusInterceptor,
        loggingInterceptor: LoggingInterceptor,
        interceptors: List<InterceptorAndLevel>
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(errorResponseInterceptor)
        .addInterceptor(cachePolicyInterceptor)
        .addInterceptor(offlineModeInterceptor)
        .addInterceptor(distributionPlatformInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(authorizationInterceptor)
        .authenticator(tokenRefreshAuthenticator)
        .addInterceptor(commandCacheInterceptor)
        .addInterceptor(cacheStatusInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptors(interceptors)
        .build()

    /**
     * Client for images: no API interceptors, a cached copy is used when the network fails.
     */
    fun provideImageHttpClient(
        userAgentInterceptor: UserAgentInterceptor,
        respectCacheControlInterceptor: RespectCacheControlInterceptor,
        contentLengthInterceptor: ContentLengthInterceptor,
        cache: Cache,
        interceptors: List<InterceptorAndLevel>
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(respectCacheControlInterceptor)
        .addInterceptor(contentLengthInterceptor)
        .addInterceptors(interceptors)
        .build()

    /** The API clients' response cache (HttpCache wraps the same one), in the app's cache folder. */
    fun provideApiCache(context: Context): Cache = Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)

    /** The image client's response cache; DualCacheClearer empties it with the API's. */
    fun provideImageCache(context: Context): Cache = Cache(File(context.cacheDir, "images"), 50L * 1024 * 1024)

    /**
     * Wraps the Retrofit in ApiRetrofit, a type distinct from the plain Retrofit that
     * provideMainRetrofit returns, so the two Retrofits cannot be mixed up by type.
     */
    fun provideRetrofit(client: ApiHttpClient, baseUrl: String, gson: Gson): ApiRetrofit =
        ApiRetrofit(buildRetrofit(client.client, baseUrl, gson))

    /**
     * Same Retrofit set-up as provideRetrofit, but on whichever OkHttpClient is passed in. Its
     * result has the Retrofit type that provideMainApi and provideAlgoliaApi take.
     */
    fun provideMainRetrofit(httpClient: OkHttpClient, baseUrl: String, gson: Gson): Retrofit =
        buildRetrofit(httpClient, baseUrl, gson)

    /**
     * Retrofit.create returns a proxy whose calls resolve their relative paths against this
     * Retrofit's base URL and run on its client.
     */
    fun provideAuthApi(apiRetrofit: ApiRetrofit): AuthApi = apiRetrofit.retrofit.create(AuthApi::class.java)

    fun provideMainApi(retrofit: Retrofit): MainApiClient = retrofit.create(MainApiClient::class.java)

    /**
     * Uses the Retrofit it is given, so it shares that Retrofit's base URL, client and converter
     * rather than having a set-up of its own.
     */
    fun provideAlgoliaApi(retrofit: Retrofit): AlgoliaApiService = retrofit.create(AlgoliaApiService::class.java)

    /**
     * Each bind function returns its argument typed as the interface. Nothing is wrapped, so a
     * request for the interface gets that same object.
     */
    fun bindProductDataSource(contentRepository: ContentRepository): MainApiService = contentRepository

    fun bindAuthDataSource(authDataSourceImpl: AuthDataSourceImpl): AuthApiService = authDataSourceImpl

    fun bindPlayerRepository(entryLinkProvider: EntryLinkProvider): ContentIdSource = entryLinkProvider

    fun bindProfileRepository(licenseTransformer: LicenseTransformer): LicenseTransformerFactory = licenseTransformer

    fun bindLibraryRepository(transformer: GeorestrictionTransformer): GeorestrictionTransformerFactory = transformer

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/': a path like /api
     * fails here, while /api/ works. The Gson converter is the only converter, so every body is
     * read and written through the given Gson.
     */
    private fun buildRetrofit(client: OkHttpClient, baseUrl: String, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()

    /**
     * Appends the extra interceptors after the fixed ones, in list order; an empty list changes
     * nothing. apply returns the same builder, so each client provider's chain goes on to build().
     */
    private fun OkHttpClient.Builder.addInterceptors(interceptors: List<InterceptorAndLevel>) = apply {
        interceptors.forEach {
            // Application interceptors run in the order added on the way out, see responses in
            // reverse, and also see cache hits. Network interceptors run after OkHttp's cache and
            // only for requests that reach the network. For example, with [A at APPLICATION, B at
            // NETWORK], A runs after the client's fixed interceptors, while B is skipped when the
            // cache answers.
            when (it.level) {
                ResponseSource.APPLICATION -> addInterceptor(it.interceptor)
                // OkHttp calls the authenticator after all application interceptors. A request it
                // re-issues after a 401 therefore passes network interceptors such as B, but not
                // application ones such as A.
                ResponseSource.NETWORK -> addNetworkInterceptor(it.interceptor)
            }
        }
    }

    companion object {
        @JvmField
        val instance = NetworkModule()
    }
}
