/*
 * Sets out the calls the rest of the app makes to the backend in terms of ids, flags and plain
 * values. Only five take a HAL link, so most callers never handle links or command objects. Reads
 * return Singles of entities, except for a few that hand back Api models, a raw ResponseBody or an
 * ExpirableUrl. Each write is a Completable unless the backend answers with data. The forceRefresh
 * flag appears on some reads only, so the others give the caller no way to ask for fresh data.
 */
package app.api

import app.download2.ExpirableUrl
import app.usecase.ChangePasswordParam
import app.usecase.RegisterParam
import com.elnetec.data.api.model.ApiDrmLicense
import com.elnetec.data.api.model.ApiFamilyActivationUrl
import com.elnetec.data.api.model.ApiKidsCode
import com.elnetec.data.api.model.ApiPlaybackProgress
import com.elnetec.data.api.model.ApiPlayer
import com.elnetec.data.memory.entity.ActivationMethods
import com.elnetec.data.memory.entity.AlgoliaSearchContext
import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.data.memory.entity.AssociatedDevices
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import com.elnetec.data.memory.entity.Categories
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.data.memory.entity.Features
import com.elnetec.data.memory.entity.Home
import com.elnetec.data.memory.entity.InboxPage
import com.elnetec.data.memory.entity.Media
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.ProductReviewsPage
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.Ratings
import com.elnetec.data.memory.entity.RecentlyPlayed
import com.elnetec.data.memory.entity.RecommendedAfter
import com.elnetec.data.memory.entity.Screen
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.entity.Visitor
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * The backend API as the app uses it: reads resolve their link from the entry point or the user
 * and come back as entities, commands complete or yield the API's answer. ContentRepository
 * implements it on top of MainApiClient.
 */
interface MainApiService {
    fun getProductById(productId: String): Single<Product>
    fun getInboxPage(forceRefresh: Boolean, halLink: String): Single<InboxPage>
    fun getAudiobookLicenseChannels(forceRefresh: Boolean, audiobookId: String): Single<AudiobookLicenseChannels>
    /**
     * Returns the raw ApiPlayer model rather than an entity and takes no forceRefresh, matching
     * MainApiClient.getPlayer, which sends no cache policy.
     */
    fun getPlayer(): Single<ApiPlayer>
    fun getCycleById(cycleId: String): Single<Pack>
    fun getUserProductReview(forceRefresh: Boolean, productId: String): Single<ProductReview>
    fun getFeatures(forceRefresh: Boolean): Single<Features>
    fun getScreenHome(forceRefresh: Boolean): Single<Screen>
    /**
     * lifetimeInM may be null, so the caller can leave the license lifetime unset.
     */
    fun requestDrmLicense(keyId: String, encodedLicenseRequest: String, lifetimeInM: Int?): Single<ApiDrmLicense>
    fun removeFamilyDevice(kidId: String): Completable
    fun enableMarketingConsent(): Completable
    fun getRecommendedAfter(forceRefresh: Boolean, audiobookId: String): Single<RecommendedAfter>
    fun addToFavourites(audiobookId: String): Completable
    /**
     * The position is an Int of milliseconds, which caps it at 2,147,483,647 ms, about 596 hours
     * of audio.
     */
    fun savePlaybackProgress(audiobookId: String, overallPositionInMs: Int): Completable
    fun getMedia(audiobookId: String): Single<Media>
    fun getAlgoliaSearchContext(): Single<AlgoliaSearchContext>
    fun getHome(forceRefresh: Boolean): Single<Home>
    fun getCategories(): Single<Categories>
    fun addEmail(email: String): Completable
    fun reportPurchaseIntent(audiobookId: String, email: String): Completable
    fun disableMarketingConsent(): Completable
    fun getPlaybackProgress(audiobookId: String): Single<ApiPlaybackProgress>
    /**
     * Returns a plain list of progress models, not a page, unlike getInboxPage and the product
     * pages.
     */
    fun getPlaybackProgresses(): Single<List<ApiPlaybackProgress>>
    fun getRecentlyPlayed(forceRefresh: Boolean): Single<RecentlyPlayed>
    fun removeKidsDevice(kidId: String): Completable
    fun getAudiobook(audiobookId: String): Single<Audiobook>
    fun resolveUrl(url: String): Single<ResponseBody>
    /**
     * Podcasts and cycles both come back as Pack, each looked up by its own id.
     */
    fun getPodcastBundle(podcastId: String): Single<Pack>
    fun getExpirableUrl(halLink: String): Single<ExpirableUrl>
    fun getVisitor(forceRefresh: Boolean): Single<Visitor>
    fun changePassword(changePasswordParam: ChangePasswordParam): Completable
    fun getFavouriteProducts(): Single<ProductsPage>
    fun getContentLangs(): Single<ContentLangs>
    fun getRatings(): Single<Ratings>
    fun addFamilyDevice(familyName: String): Single<ApiFamilyActivationUrl>
    /**
     * review and author may be null, while rating is required; this signature enforces no range
     * for rating.
     */
    fun rateAndReviewProduct(productId: String, review: String?, author: String?, rating: Int): Completable
    fun registerGoogleSubscription(purchaseToken: String, orderId: String): Completable
    fun getAssociatedDevices(): Single<AssociatedDevices>
    fun addKidsDevice(kidName: String): Single<ApiKidsCode>
    /**
     * Returns a Screen and takes forceRefresh, the same shape as getScreenHome.
     */
    fun getCalvoLio(forceRefresh: Boolean): Single<Screen>
    /**
     * Takes a Set, so a language listed twice is sent only once.
     */
    fun changePreferredLanguages(languages: Set<String>): Completable
    fun getAppConfig(forceRefresh: Boolean): Single<AppConfig>
    fun getProductsPage(halLink: String): Single<ProductsPage>
    fun changeEmail(email: String): Completable
    fun removeFromFavourites(audiobookId: String): Completable
    fun getProductReviews(forceRefresh: Boolean, halLink: String): Single<ProductReviewsPage>
    fun requestPasswordReset(email: String): Completable
    /**
     * The units are mixed: startedAtInS and stoppedAtInS are seconds, while listeningTimeMs is
     * milliseconds. A 90-second listen is therefore a span of 90 between start and stop but 90000
     * in listeningTimeMs. listeningTimeMs, isOfflinePlayback and playedAt may be null;
     * mediaVersion may not.
     */
    fun savePlaybackTime(
        audiobookId: String,
        startedAtInS: Int,
        stoppedAtInS: Int,
        listeningTimeMs: Int?,
        isOfflinePlayback: Boolean?,
        mediaVersion: String,
        playedAt: String?
    ): Completable
    fun updateFirebaseId(firebaseId: String): Completable
    /**
     * Has the same signature as getProductsPage; the two differ only in what the implementation
     * does with the link.
     */
    fun getAllProductsPages(halLink: String): Single<ProductsPage>
    fun getActivationMethods(forceRefresh: Boolean): Single<ActivationMethods>
    fun getUser(): Single<User>
    fun registerUser(registerParam: RegisterParam): Completable
    fun startPlayback(audiobookId: String): Completable
    fun unshareAudiobooksWithUser(userId: String, audiobookId: String): Completable
    fun shareAudiobooksWithUser(userId: String, audiobookId: String): Completable
}
