/*
 * Declares the backend's calls as Retrofit methods, so each request is built from its annotations
 * alone. Reads are GETs whose whole address is the @Url argument. Commands are POSTs to one shared
 * path, told apart only by the serialized body. Every method returns an RxJava 2 Single or
 * Completable, so a request is sent only when it is subscribed to, and an HTTP error reaches the
 * subscriber as an error. The two companion header names carry each caller's choice to the
 * interceptors.
 */
package app.api

import app.cache3.CachePolicy
import com.elnetec.data.api.model.ApiActivationMethods
import com.elnetec.data.api.model.ApiAlgoliaSearchContext
import com.elnetec.data.api.model.ApiAppConfig
import com.elnetec.data.api.model.ApiAssociatedDevices
import com.elnetec.data.api.model.ApiAudiobook
import com.elnetec.data.api.model.ApiAudiobookLicenseChannels
import com.elnetec.data.api.model.ApiCategories
import com.elnetec.data.api.model.ApiContentLangs
import com.elnetec.data.api.model.ApiDrmLicense
import com.elnetec.data.api.model.ApiExpirableUrl
import com.elnetec.data.api.model.ApiFamilyActivationUrl
import com.elnetec.data.api.model.ApiFeatures
import com.elnetec.data.api.model.ApiHome
import com.elnetec.data.api.model.ApiInboxPage
import com.elnetec.data.api.model.ApiKidsCode
import com.elnetec.data.api.model.ApiMedia
import com.elnetec.data.api.model.ApiPack
import com.elnetec.data.api.model.ApiPlaybackProgress
import com.elnetec.data.api.model.ApiPlaybackProgressesPage
import com.elnetec.data.api.model.ApiPlayer
import com.elnetec.data.api.model.ApiProduct
import com.elnetec.data.api.model.ApiProductReview
import com.elnetec.data.api.model.ApiProductReviewsPage
import com.elnetec.data.api.model.ApiProductsPage
import com.elnetec.data.api.model.ApiRatingsPage
import com.elnetec.data.api.model.ApiRecentlyPlayed
import com.elnetec.data.api.model.ApiRecommendedAfter
import com.elnetec.data.api.model.ApiScreen
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.api.model.ApiVisitor
import com.elnetec.data.api.request.AddEmailCommand
import com.elnetec.data.api.request.AddFamilyDeviceCommand
import com.elnetec.data.api.request.AddKidsDeviceCommand
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.data.api.request.ChangeEmailCommand
import com.elnetec.data.api.request.ChangePasswordCommand
import com.elnetec.data.api.request.ChangePreferredLangsCommand
import com.elnetec.data.api.request.DisableMarketingConsentCommand
import com.elnetec.data.api.request.EnableMarketingConsentCommand
import com.elnetec.data.api.request.RateAndReviewProductCommand
import com.elnetec.data.api.request.RegisterGoogleSubscriptionCommand
import com.elnetec.data.api.request.RegisterUserCommand
import com.elnetec.data.api.request.RemoveFamilyDeviceCommand
import com.elnetec.data.api.request.RemoveFromFavouritesCommand
import com.elnetec.data.api.request.RemoveKidsDeviceCommand
import com.elnetec.data.api.request.ReportPurchaseIntentCommand
import com.elnetec.data.api.request.RequestDrmLicenseCommand
import com.elnetec.data.api.request.RequestPasswordResetCommand
import com.elnetec.data.api.request.SavePlaybackProgressCommand
import com.elnetec.data.api.request.SavePlaybackTimeCommand
import com.elnetec.data.api.request.ShareAudiobooksWithUserCommand
import com.elnetec.data.api.request.StartPlaybackCommand
import com.elnetec.data.api.request.UnshareAudiobooksWithUserCommand
import com.elnetec.data.api.request.UpdateFirebaseIdCommand
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit interface of the backend API for a signed-in user. Reads follow a HAL link and pass
 * their cache policy to CachePolicyInterceptor; commands are posted to "commands", and those that
 * may be retried offline carry the marker read by CommandCacheInterceptor.
 */
interface MainApiClient {
    /**
     * The link is used as given: Retrofit takes an absolute URL as it stands and resolves a
     * relative one against the base URL. The CachePolicy goes out as the string value of the
     * XCachePolicy header.
     */
    @GET
    fun getProduct(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiProduct>

    /**
     * One call fetches only the page that the link names.
     */
    @GET
    fun getProductsPage(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiProductsPage>

    /**
     * A page of playback progresses; getPlaybackProgress below reads a single progress through its
     * own link.
     */
    @GET
    fun getPlaybackProgressesPage(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiPlaybackProgressesPage>

    @GET
    fun getPlaybackProgress(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiPlaybackProgress>

    @GET
    fun getRatingsPage(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiRatingsPage>

    /**
     * Inbox pages are fetched by link, and MainApiService's getInboxPage likewise takes a halLink
     * rather than an id.
     */
    @GET
    fun getInboxPage(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiInboxPage>

    @GET
    fun getAudiobookLicenseChannels(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiAudiobookLicenseChannels>

    /**
     * Takes no CachePolicy, so this request is sent without the XCachePolicy header;
     * getExpirableUrl and resolveUrl are the only other reads without it.
     */
    @GET
    fun getPlayer(@Url halLink: String): Single<ApiPlayer>

    @GET
    fun getCycle(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiPack>

    /**
     * Cycles and podcasts share the ApiPack response model; only the link passed in tells them
     * apart.
     */
    @GET
    fun getPodcast(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiPack>

    @GET
    fun getProductReview(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiProductReview>

    @GET
    fun getProductReviewsPage(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiProductReviewsPage>

    @GET
    fun getFeatures(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiFeatures>

    @GET
    fun getScreen(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiScreen>

    @GET
    fun getRecommendedAfter(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiRecommendedAfter>

    @GET
    fun getMedia(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiMedia>

    @GET
    fun getAlgoliaSearchContext(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiAlgoliaSearchContext>

    @GET
    fun getHome(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiHome>

    @GET
    fun getCategories(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiCategories>

    @GET
    fun getRecentlyPlayed(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiRecentlyPlayed>

    @GET
    fun getAudiobook(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiAudiobook>

    /**
     * Returns the raw ResponseBody, so no converter parses it and the subscriber must read and
     * close the body itself. Its argument is a plain URL rather than a HAL link.
     */
    @GET
    fun resolveUrl(@Url url: String): Single<ResponseBody>

    @GET
    fun getExpirableUrl(@Url halLink: String): Single<ApiExpirableUrl>

    @GET
    fun getVisitor(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiVisitor>

    @GET
    fun getContentLangs(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiContentLangs>

    @GET
    fun getAssociatedDevices(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiAssociatedDevices>

    @GET
    fun getAppConfig(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiAppConfig>

    @GET
    fun getActivationMethods(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiActivationMethods>

    @GET
    fun getUser(@Header(CACHE_POLICY) cachePolicy: CachePolicy, @Url halLink: String): Single<ApiUser>

    /**
     * The Boolean goes out as the XUseCommandCache header with the text true or false. This
     * command and the next five are the only ones that carry it; the rest never do. The body,
     * named declared, is serialized by the configured converter and posted to the shared commands
     * path.
     */
    @POST(COMMANDS)
    fun requestDrmLicense(@Header(USE_COMMAND_CACHE) retryIfNoInternet: Boolean, @Body declared: RequestDrmLicenseCommand): Single<ApiDrmLicense>

    /**
     * Completable: the response body is ignored, and only the success or failure of the HTTP call
     * is reported.
     */
    @POST(COMMANDS)
    fun addToFavourites(@Header(USE_COMMAND_CACHE) retryIfNoInternet: Boolean, @Body declared: AddToFavouritesCommand): Completable

    @POST(COMMANDS)
    fun removeFromFavourites(@Header(USE_COMMAND_CACHE) retryIfNoInternet: Boolean, @Body declared: RemoveFromFavouritesCommand): Completable

    /**
     * Playback progress and playback time also take the offline marker, so a report made while
     * offline can go through the command cache when the caller passes true.
     */
    @POST(COMMANDS)
    fun savePlaybackProgress(@Header(USE_COMMAND_CACHE) retryIfNoInternet: Boolean, @Body declared: SavePlaybackProgressCommand): Completable

    @POST(COMMANDS)
    fun savePlaybackTime(@Header(USE_COMMAND_CACHE) retryIfNoInternet: Boolean, @Body declared: SavePlaybackTimeCommand): Completable

    @POST(COMMANDS)
    fun reportPurchaseIntent(@Header(USE_COMMAND_CACHE) retryIfNoInternet: Boolean, @Body declared: ReportPurchaseIntentCommand): Completable

    /**
     * From here on, commands take only a body, so they go out without the XUseCommandCache header
     * whatever the network state.
     */
    @POST(COMMANDS)
    fun removeFamilyDevice(@Body command: RemoveFamilyDeviceCommand): Completable

    @POST(COMMANDS)
    fun removeKidsDevice(@Body command: RemoveKidsDeviceCommand): Completable

    /**
     * Unlike most commands, this one returns a parsed answer, so the response body must decode to
     * ApiFamilyActivationUrl.
     */
    @POST(COMMANDS)
    fun addFamilyDevice(@Body command: AddFamilyDeviceCommand): Single<ApiFamilyActivationUrl>

    @POST(COMMANDS)
    fun addKidsDevice(@Body command: AddKidsDeviceCommand): Single<ApiKidsCode>

    @POST(COMMANDS)
    fun enableMarketingConsent(@Body command: EnableMarketingConsentCommand): Completable

    @POST(COMMANDS)
    fun disableMarketingConsent(@Body command: DisableMarketingConsentCommand): Completable

    @POST(COMMANDS)
    fun addEmail(@Body command: AddEmailCommand): Completable

    @POST(COMMANDS)
    fun changeEmail(@Body command: ChangeEmailCommand): Completable

    @POST(COMMANDS)
    fun changePassword(@Body command: ChangePasswordCommand): Completable

    @POST(COMMANDS)
    fun requestPasswordReset(@Body command: RequestPasswordResetCommand): Completable

    @POST(COMMANDS)
    fun registerUser(@Body command: RegisterUserCommand): Completable

    @POST(COMMANDS)
    fun rateAndReviewProduct(@Body command: RateAndReviewProductCommand): Completable

    @POST(COMMANDS)
    fun registerGoogleSubscription(@Body command: RegisterGoogleSubscriptionCommand): Completable

    @POST(COMMANDS)
    fun changePreferredLanguages(@Body command: ChangePreferredLangsCommand): Completable

    @POST(COMMANDS)
    fun updateFirebaseId(@Body command: UpdateFirebaseIdCommand): Completable

    /**
     * startPlayback is a plain command without the offline marker, unlike savePlaybackProgress and
     * savePlaybackTime.
     */
    @POST(COMMANDS)
    fun startPlayback(@Body command: StartPlaybackCommand): Completable

    /**
     * Share and unshare differ only in the type of the command body; both post to the same path.
     */
    @POST(COMMANDS)
    fun shareAudiobooksWithUser(@Body command: ShareAudiobooksWithUserCommand): Completable

    @POST(COMMANDS)
    fun unshareAudiobooksWithUser(@Body command: UnshareAudiobooksWithUserCommand): Completable

    /**
     * The values are const so that the annotations above can use them, since annotation arguments
     * must be compile-time constants.
     */
    companion object {
        /** Path of the API's command endpoint, relative to the base URL. */
        const val COMMANDS = "commands"
        /**
         * The header under which reads send their CachePolicy; whatever reads it on the request
         * side has to use this exact name.
         */
        const val CACHE_POLICY = "XCachePolicy"
        /**
         * The header that carries the retryIfNoInternet Boolean of the six commands that take it,
         * as "true" or "false".
         */
        const val USE_COMMAND_CACHE = "XUseCommandCache"
    }
}
