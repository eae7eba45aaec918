/*
 * Connects the app's data-service interface to the HTTP client. Each read turns a link into a
 * client request and, for most result types, converts the API model into an in-memory entity. Each
 * write packs its arguments into a command object and returns the client's Completable or Single
 * unchanged. Reads run as resolver Single, then flatMap into the client call, then map, so a
 * resolver error ends the chain before that client call is made. Three private appendNextPages
 * overloads follow linkNext for playback progresses, products and ratings, merging all pages into
 * one before mapping.
 */
package app.repository2

import app.cache3.CachePolicy.FALLBACK_TO_CACHE
import app.cache3.CachePolicy.FORCE_NETWORK
import app.cache3.CachePolicy.RESPECT_CACHE_CONTROL
import com.elnetec.data.api.model.ApiDrmLicense
import com.elnetec.data.api.model.ApiFamilyActivationUrl
import com.elnetec.data.api.model.ApiKidsCode
import com.elnetec.data.api.model.ApiPlayer
import com.elnetec.data.api.model.ApiPlaybackProgress
import com.elnetec.data.api.model.ApiPlaybackProgressesPage
import com.elnetec.data.api.model.ApiProductsPage
import com.elnetec.data.api.model.ApiRatingsPage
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
import com.elnetec.data.memory.entity.enums.PackType
import app.download2.ExpirableUrl
import app.content.ids.ContentIdSource
import app.api.MainApiClient
import app.api.mapper.ApiEntityMapper
import app.api.MainApiService
import app.usecase.ChangePasswordParam
import app.usecase.RegisterParam
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Implements MainApiService on top of MainApiClient. Most reads first ask halLinkResolver for a
 * link, use the value received in the following closure as halLink of the request, and run the
 * response through mapper. Where a cache policy is passed, it is FALLBACK_TO_CACHE unless
 * forceRefresh selects RESPECT_CACHE_CONTROL; getUser alone passes FORCE_NETWORK.
 */
class ContentRepository(
    private val mainApi: MainApiClient,
    private val mapper: ApiEntityMapper,
    private val halLinkResolver: ContentIdSource,
    private val deviceModel: String
) : MainApiService {

    // Fetches the following pages one after another and appends their items to this page
    private fun appendNextPages(page: ApiPlaybackProgressesPage): Single<ApiPlaybackProgressesPage> {
        // Recursion stops once a page has no linkNext, and that page is handed to Single.just unchanged.
        // Every further page is requested with FALLBACK_TO_CACHE, whatever policy loaded the first
        // one.
        return page.linkNext?.let {
            // Each step issues one request only after the previous one succeeded, so pages load
            // strictly in order. An error on any page fails the whole Single, and no partial list
            // is emitted.
            mainApi
                .getPlaybackProgressesPage(cachePolicy = FALLBACK_TO_CACHE, halLink = it)
                .map { nextPage ->
                    page.items.addAll(nextPage.items)
                    // Items are appended to the first page's own mutable list, so the page passed
                    // in is changed too, and each new page shares that list. Example: 20 items
                    // with a next link, then 20 more, then 5 with no link, end as one page of 45
                    // items with linkNext null.
                    ApiPlaybackProgressesPage(linkNext = nextPage.linkNext, items = page.items)
                }
                .flatMap { appendNextPages(it) }
        }
            ?: Single.just(page)
    }

    // Fetches the following pages one after another and appends their items to this page
    private fun appendNextPages(page: ApiProductsPage): Single<ApiProductsPage> {
        // Same walk as the playback overload, but for product pages, keeping the first page's item
        // list as the accumulator.
        return page.linkNext?.let { halLink ->
            mainApi
                .getProductsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
                .map { nextPage ->
                    page.items.addAll(nextPage.items)
                    // page, pages and total are copied from the latest fetched page. So after
                    // pages 1 to 3 of a three-page result, the merged page reports page 3 while
                    // its items hold all three pages.
                    ApiProductsPage(
                        page = nextPage.page,
                        pages = nextPage.pages,
                        total = nextPage.total,
                        linkNext = nextPage.linkNext,
                        items = page.items
                    )
                }
                .flatMap { appendNextPages(it) }
        }
            ?: Single.just(page)
    }

    // Fetches the following pages one after another and appends their items to this page
    private fun appendNextPages(page: ApiRatingsPage): Single<ApiRatingsPage> {
        // Same walk again for rating pages, each further page requested through getRatingsPage.
        return page.linkNext?.let { halLink ->
            mainApi
                .getRatingsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
                .map { nextPage ->
                    page.items.addAll(nextPage.items)
                    // Only linkNext and items are passed to the new page, and items is again the
                    // first page's list, which keeps growing.
                    ApiRatingsPage(
                        linkNext = nextPage.linkNext,
                        items = page.items
                    )
                }
                .flatMap { appendNextPages(it) }
        }
            ?: Single.just(page)
    }

    /**
     * The link comes from fetchProductReviews for productId. The product is then loaded with
     * FALLBACK_TO_CACHE, since this method takes no forceRefresh flag.
     */
    override fun getProductById(productId: String): Single<Product> {
        return halLinkResolver.fetchProductReviews(productId)
            .flatMap { mainApi.getProduct(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapProduct(it) }
    }

    /**
     * Takes the link straight from the caller, so no resolver step runs before the request.
     */
    override fun getInboxPage(
        forceRefresh: Boolean,
        halLink: String
    ): Single<InboxPage> {
        // One inbox page is requested and mapped, and no linkNext is followed here.
        return mainApi
            .getInboxPage(
                cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                halLink = halLink
            )
            .map { mapper.mapInboxPage(it) }
    }

    /**
     * The link is resolved from the audiobook id via fetchAudiobookDescription. If that Single
     * fails, the license-channel request is never made.
     */
    override fun getAudiobookLicenseChannels(
        forceRefresh: Boolean,
        audiobookId: String
    ): Single<AudiobookLicenseChannels> {
        return halLinkResolver.fetchAudiobookDescription(audiobookId)
            .flatMap {
                mainApi.getAudiobookLicenseChannels(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapAudiobookLicenseChannels(it) }
    }

    /**
     * Returns the client's ApiPlayer as is, without the mapper. It passes no cachePolicy argument,
     * unlike the other resolver-based reads.
     */
    override fun getPlayer(): Single<ApiPlayer> {
        return halLinkResolver.fetchGenres()
            .flatMap { mainApi.getPlayer(halLink = it) }
    }

    /**
     * The response is mapped as a Pack tagged PackType.CYCLE. getPodcastBundle uses the same
     * mapPack with PackType.PODCAST.
     */
    override fun getCycleById(cycleId: String): Single<Pack> {
        return halLinkResolver.fetchSubscriptionCycle(cycleId)
            .flatMap { mainApi.getCycle(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapPack(it, PackType.CYCLE) }
    }

    /**
     * Gets the review for productId, using the link that fetchProductPrice returns. forceRefresh
     * only affects the review request, not the resolver call.
     */
    override fun getUserProductReview(
        forceRefresh: Boolean,
        productId: String
    ): Single<ProductReview> {
        return halLinkResolver.fetchProductPrice(productId)
            .flatMap {
                mainApi.getProductReview(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapProductReview(it) }
    }

    /**
     * The resolver call through fetchTags runs the same way whatever forceRefresh is. Only the
     * features request's cache policy changes.
     */
    override fun getFeatures(forceRefresh: Boolean): Single<Features> {
        return halLinkResolver.fetchTags()
            .flatMap {
                mainApi.getFeatures(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapFeatures(it) }
    }

    /**
     * getScreenHome and getCalvoLio issue the same getScreen request and mapScreen step. They
     * differ only in the resolver method that supplies the link: fetchLanguages here,
     * fetchNewReleases there.
     */
    override fun getScreenHome(forceRefresh: Boolean): Single<Screen> {
        return halLinkResolver.fetchLanguages()
            .flatMap {
                mainApi.getScreen(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapScreen(it) }
    }

    /**
     * Sends the key id and encoded license request as given. lifetimeInM may be null and is then
     * passed as a null license_lifetime_in_minutes. The raw ApiDrmLicense is returned without
     * mapping.
     */
    override fun requestDrmLicense(
        keyId: String,
        encodedLicenseRequest: String,
        lifetimeInM: Int?
    ): Single<ApiDrmLicense> {
        // retryIfNoInternet is false here. The favourites, playback-progress, playback-time and
        // purchase-intent writes pass true instead.
        return mainApi
            .requestDrmLicense(
                retryIfNoInternet = false,
                declared = RequestDrmLicenseCommand(
                    key_id = keyId,
                    request = encodedLicenseRequest,
                    license_lifetime_in_minutes = lifetimeInM
                )
            )
    }

    /**
     * kidId is sent as associated_device_id of RemoveFamilyDeviceCommand, with no retry flag
     * given.
     */
    override fun removeFamilyDevice(kidId: String): Completable {
        return mainApi.removeFamilyDevice(
            RemoveFamilyDeviceCommand(
                associated_device_id = kidId
            )
        )
    }

    /**
     * The command is constructed with no arguments, and disableMarketingConsent does the same with
     * its own command type.
     */
    override fun enableMarketingConsent(): Completable {
        return mainApi.enableMarketingConsent(EnableMarketingConsentCommand())
    }

    /**
     * The link comes from fetchAudiobookReviews for the audiobook id, and the response is mapped
     * to RecommendedAfter.
     */
    override fun getRecommendedAfter(
        forceRefresh: Boolean,
        audiobookId: String
    ): Single<RecommendedAfter> {
        return halLinkResolver.fetchAudiobookReviews(audiobookId)
            .flatMap {
                mainApi.getRecommendedAfter(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapRecommendedAfter(it) }
    }

    /**
     * audiobookId is sent as product_id, the same field removeFromFavourites fills.
     */
    override fun addToFavourites(audiobookId: String): Completable {
        return mainApi.addToFavourites(
            retryIfNoInternet = true,
            declared = AddToFavouritesCommand(
                product_id = audiobookId
            )
        )
    }

    /**
     * overallPositionInMs is sent as position in milliseconds, for example 5400000 for 90 minutes
     * in. device comes from the deviceModel constructor value, the only place this class uses it.
     */
    override fun savePlaybackProgress(
        audiobookId: String,
        overallPositionInMs: Int
    ): Completable {
        return mainApi.savePlaybackProgress(
            retryIfNoInternet = true,
            declared = SavePlaybackProgressCommand(
                audiobook_id = audiobookId,
                device = deviceModel,
                position = overallPositionInMs
            )
        )
    }

    /**
     * The mapper receives the requested audiobookId along with the response, and the link comes
     * from fetchAudiobookCover.
     */
    override fun getMedia(audiobookId: String): Single<Media> {
        return halLinkResolver.fetchAudiobookCover(audiobookId)
            .flatMap { mainApi.getMedia(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapMedia(it, audiobookId) }
    }

    /**
     * Uses the link from fetchOffers with FALLBACK_TO_CACHE, since no refresh flag is offered.
     */
    override fun getAlgoliaSearchContext(): Single<AlgoliaSearchContext> {
        return halLinkResolver.fetchOffers()
            .flatMap { mainApi.getAlgoliaSearchContext(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapAlgoliaSearchContext(it) }
    }

    /**
     * The link comes from fetchSearchSuggestions, and the response is mapped to Home.
     */
    override fun getHome(forceRefresh: Boolean): Single<Home> {
        return halLinkResolver.fetchSearchSuggestions()
            .flatMap {
                mainApi.getHome(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapHome(it) }
    }

    /**
     * The link comes from fetchHome and is fetched with FALLBACK_TO_CACHE, since no refresh flag
     * is offered.
     */
    override fun getCategories(): Single<Categories> {
        return halLinkResolver.fetchHome()
            .flatMap { mainApi.getCategories(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapCategories(it) }
    }

    /**
     * The email is passed positionally to AddEmailCommand with no retry flag, unlike
     * reportPurchaseIntent.
     */
    override fun addEmail(email: String): Completable {
        return mainApi.addEmail(AddEmailCommand(email))
    }

    /**
     * Pairs audiobookId with email in one command, sent with retryIfNoInternet true.
     */
    override fun reportPurchaseIntent(audiobookId: String, email: String): Completable {
        return mainApi.reportPurchaseIntent(
            retryIfNoInternet = true,
            declared = ReportPurchaseIntentCommand(
                audiobook_id = audiobookId,
                email = email
            )
        )
    }

    override fun disableMarketingConsent(): Completable {
        return mainApi.disableMarketingConsent(DisableMarketingConsentCommand())
    }

    /**
     * Returns the ApiPlaybackProgress model without mapping, using the link that
     * fetchAudiobookSamples gives for this audiobook.
     */
    override fun getPlaybackProgress(audiobookId: String): Single<ApiPlaybackProgress> {
        return halLinkResolver.fetchAudiobookSamples(audiobookId)
            .flatMap { mainApi.getPlaybackProgress(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
    }

    /**
     * The caller waits until every page has been fetched, because the list is emitted only after
     * the merge.
     */
    override fun getPlaybackProgresses(): Single<List<ApiPlaybackProgress>> {
        return halLinkResolver.fetchEditorsPicks()
            .flatMap {
                // The first page comes from the fetchEditorsPicks link. appendNextPages then walks
                // every linkNext before mapPlaybackProgresses turns the merged page into a list.
                mainApi.getPlaybackProgressesPage(cachePolicy = FALLBACK_TO_CACHE, halLink = it)
            }
            .flatMap { appendNextPages(it) }
            .map { mapper.mapPlaybackProgresses(it) }
    }

    /**
     * The link comes from fetchBestsellers, and the response is mapped to RecentlyPlayed.
     */
    override fun getRecentlyPlayed(forceRefresh: Boolean): Single<RecentlyPlayed> {
        return halLinkResolver.fetchBestsellers()
            .flatMap {
                mainApi.getRecentlyPlayed(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapRecentlyPlayed(it) }
    }

    /**
     * kidId is sent as kids_device_id, a different field from the associated_device_id used by
     * removeFamilyDevice.
     */
    override fun removeKidsDevice(kidId: String): Completable {
        return mainApi.removeKidsDevice(
            RemoveKidsDeviceCommand(
                kids_device_id = kidId
            )
        )
    }

    /**
     * The link comes from fetchAudiobookChapters, and the audiobook is loaded with
     * FALLBACK_TO_CACHE, as there is no refresh flag.
     */
    override fun getAudiobook(audiobookId: String): Single<Audiobook> {
        return halLinkResolver.fetchAudiobookChapters(audiobookId)
            .flatMap {
                mainApi.getAudiobook(
                    cachePolicy = FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapAudiobook(it) }
    }

    /**
     * Hands the given url to the client and returns the raw ResponseBody. There is no resolver
     * step and no mapping.
     */
    override fun resolveUrl(url: String): Single<ResponseBody> {
        return mainApi.resolveUrl(url = url)
    }

    /**
     * The link comes from fetchPodcastEpisodes, and the result is mapped as a Pack tagged
     * PackType.PODCAST.
     */
    override fun getPodcastBundle(podcastId: String): Single<Pack> {
        return halLinkResolver.fetchPodcastEpisodes(podcastId)
            .flatMap { mainApi.getPodcast(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapPack(it, PackType.PODCAST) }
    }

    /**
     * Uses the caller's halLink and passes no cache policy argument. The response is mapped to
     * ExpirableUrl.
     */
    override fun getExpirableUrl(halLink: String): Single<ExpirableUrl> {
        return mainApi.getExpirableUrl(halLink = halLink)
            .map { mapper.mapExpirableUrl(it) }
    }

    /**
     * The link comes from fetchSeries, and the response is mapped to Visitor.
     */
    override fun getVisitor(forceRefresh: Boolean): Single<Visitor> {
        return halLinkResolver.fetchSeries()
            .flatMap {
                mainApi.getVisitor(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapVisitor(it) }
    }

    /**
     * Copies newPassword into new_password and oldPassword into old_password.
     */
    override fun changePassword(changePasswordParam: ChangePasswordParam): Completable {
        return mainApi.changePassword(
            ChangePasswordCommand(
                new_password = changePasswordParam.newPassword,
                old_password = changePasswordParam.oldPassword
            )
        )
    }

    /**
     * Delegates to getAllProductsPages, so every favourites page is fetched and merged before one
     * ProductsPage is emitted.
     */
    override fun getFavouriteProducts(): Single<ProductsPage> {
        return halLinkResolver.fetchPromotions()
            .flatMap { getAllProductsPages(it) }
    }

    /**
     * The link comes from fetchBanners, and the response is fetched with FALLBACK_TO_CACHE.
     */
    override fun getContentLangs(): Single<ContentLangs> {
        return halLinkResolver.fetchBanners()
            .flatMap {
                mainApi.getContentLangs(
                    cachePolicy = FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapContentLangs(it) }
    }

    /**
     * Like getPlaybackProgresses, only the merged result of all rating pages reaches mapRatings.
     */
    override fun getRatings(): Single<Ratings> {
        return halLinkResolver.fetchAuthors()
            .flatMap {
                // The first ratings page comes from the fetchAuthors link, and appendNextPages
                // fetches the rest.
                mainApi.getRatingsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = it)
            }
            .flatMap { appendNextPages(it) }
            .map { mapper.mapRatings(it) }
    }

    /**
     * familyName becomes family_name, and the client's ApiFamilyActivationUrl is returned
     * unmapped.
     */
    override fun addFamilyDevice(familyName: String): Single<ApiFamilyActivationUrl> {
        return mainApi.addFamilyDevice(
            AddFamilyDeviceCommand(
                family_name = familyName
            )
        )
    }

    /**
     * review and author may be null and are passed through as review and author_signature. rating
     * is forwarded without any range check here.
     */
    override fun rateAndReviewProduct(
        productId: String,
        review: String?,
        author: String?,
        rating: Int
    ): Completable {
        return mainApi.rateAndReviewProduct(
            RateAndReviewProductCommand(
                product_id = productId,
                review = review,
                author_signature = author,
                rating = rating
            )
        )
    }

    /**
     * Forwards the purchase token and order id unchanged, with no retry flag.
     */
    override fun registerGoogleSubscription(
        purchaseToken: String,
        orderId: String
    ): Completable {
        return mainApi.registerGoogleSubscription(
            RegisterGoogleSubscriptionCommand(
                purchase_token = purchaseToken,
                order_id = orderId
            )
        )
    }

    /**
     * The link comes from fetchCategories, and the response is mapped to AssociatedDevices.
     */
    override fun getAssociatedDevices(): Single<AssociatedDevices> {
        return halLinkResolver.fetchCategories()
            .flatMap { mainApi.getAssociatedDevices(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .map { mapper.mapAssociatedDevices(it) }
    }

    /**
     * kidName becomes kid_name, and the client's ApiKidsCode is returned unmapped.
     */
    override fun addKidsDevice(kidName: String): Single<ApiKidsCode> {
        return mainApi.addKidsDevice(
            AddKidsDeviceCommand(
                kid_name = kidName
            )
        )
    }

    /**
     * Same request and mapping as getScreenHome, with the link taken from fetchNewReleases.
     */
    override fun getCalvoLio(forceRefresh: Boolean): Single<Screen> {
        return halLinkResolver.fetchNewReleases()
            .flatMap {
                mainApi.getScreen(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapScreen(it) }
    }

    /**
     * languages is a Set, so a language given twice by the caller is sent once.
     */
    override fun changePreferredLanguages(languages: Set<String>): Completable {
        return mainApi.changePreferredLanguages(
            ChangePreferredLangsCommand(
                languages = languages
            )
        )
    }

    /**
     * The link comes from fetchTopCharts, and the response is mapped to AppConfig.
     */
    override fun getAppConfig(forceRefresh: Boolean): Single<AppConfig> {
        return halLinkResolver.fetchTopCharts()
            .flatMap {
                mainApi.getAppConfig(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapAppConfig(it) }
    }

    /**
     * Loads only the page at halLink. Unlike getAllProductsPages, it does not follow linkNext.
     */
    override fun getProductsPage(halLink: String): Single<ProductsPage> {
        return mainApi.getProductsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
            .map { mapper.mapProductsPage(it) }
    }

    /**
     * The email is passed positionally to ChangeEmailCommand.
     */
    override fun changeEmail(email: String): Completable {
        return mainApi.changeEmail(ChangeEmailCommand(email))
    }

    /**
     * Uses the same product_id field and retry setting as addToFavourites.
     */
    override fun removeFromFavourites(audiobookId: String): Completable {
        return mainApi.removeFromFavourites(
            retryIfNoInternet = true,
            declared = RemoveFromFavouritesCommand(
                product_id = audiobookId
            )
        )
    }

    /**
     * Uses the caller's halLink, so no resolver step runs, and maps one reviews page.
     */
    override fun getProductReviews(
        forceRefresh: Boolean,
        halLink: String
    ): Single<ProductReviewsPage> {
        return mainApi
            .getProductReviewsPage(
                cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                halLink = halLink
            )
            .map { mapper.mapProductReviewsPage(it) }
    }

    /**
     * Only the email is sent, and no retry flag is given.
     */
    override fun requestPasswordReset(email: String): Completable {
        return mainApi.requestPasswordReset(
            RequestPasswordResetCommand(
                email = email
            )
        )
    }

    /**
     * startedAtInS and stoppedAtInS are seconds, while listeningTimeMs is milliseconds. For
     * example, 600 to 660 s pairs with 60000 ms. mediaVersion is sent as media_id.
     */
    override fun savePlaybackTime(
        audiobookId: String,
        startedAtInS: Int,
        stoppedAtInS: Int,
        listeningTimeMs: Int?,
        isOfflinePlayback: Boolean?,
        mediaVersion: String,
        playedAt: String?
    ): Completable {
        // The nullable listening time, offline flag and playedAt are forwarded as null when
        // absent. The request passes retryIfNoInternet true.
        return mainApi.savePlaybackTime(
            retryIfNoInternet = true,
            declared = SavePlaybackTimeCommand(
                audiobook_id = audiobookId,
                started_at = startedAtInS,
                stopped_at = stoppedAtInS,
                listening_time_ms = listeningTimeMs,
                is_offline_playback = isOfflinePlayback,
                media_id = mediaVersion,
                played_at = playedAt
            )
        )
    }

    /**
     * firebaseId is sent as firebase_id, with no retry flag.
     */
    override fun updateFirebaseId(firebaseId: String): Completable {
        return mainApi.updateFirebaseId(
            UpdateFirebaseIdCommand(
                firebase_id = firebaseId
            )
        )
    }

    /**
     * Fetches the first page at halLink, merges all following pages through appendNextPages, and
     * maps the result once at the end.
     */
    override fun getAllProductsPages(halLink: String): Single<ProductsPage> {
        return mainApi.getProductsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
            .flatMap { appendNextPages(it) }
            .map { mapper.mapProductsPage(it) }
    }

    /**
     * The link comes from fetchRecommended, and the response is mapped to ActivationMethods.
     */
    override fun getActivationMethods(forceRefresh: Boolean): Single<ActivationMethods> {
        return halLinkResolver.fetchRecommended()
            .flatMap {
                mainApi.getActivationMethods(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .map { mapper.mapActivationMethods(it) }
    }

    /**
     * The link comes from fetchNarrators, and the response is mapped through mapUser.
     */
    override fun getUser(): Single<User> {
        return halLinkResolver.fetchNarrators()
            .flatMap { mainApi.getUser(cachePolicy = FORCE_NETWORK, halLink = it) }
            .map { mapper.mapUser(it) }
    }

    /**
     * The email goes into the email field and isTosAgreement into terms_of_service.
     */
    override fun registerUser(registerParam: RegisterParam): Completable {
        // The password and isMarketingConsent fill password and marketing_consent, and no field is
        // checked here.
        return mainApi.registerUser(
            RegisterUserCommand(
                email = registerParam.email,
                password = registerParam.password,
                terms_of_service = registerParam.isTosAgreement,
                marketing_consent = registerParam.isMarketingConsent
            )
        )
    }

    /**
     * Only audiobook_id is sent, with no retry flag.
     */
    override fun startPlayback(audiobookId: String): Completable {
        return mainApi.startPlayback(
            StartPlaybackCommand(
                audiobook_id = audiobookId
            )
        )
    }

    override fun unshareAudiobooksWithUser(
        userId: String,
        audiobookId: String
    ): Completable {
        // The single audiobookId is wrapped by setOf for the audiobook_ids field;
        // shareAudiobooksWithUser builds its command the same way.
        return mainApi.unshareAudiobooksWithUser(
            UnshareAudiobooksWithUserCommand(
                user_id = userId,
                audiobook_ids = setOf(audiobookId)
            )
        )
    }

    /**
     * Like unshareAudiobooksWithUser, each call carries one audiobookId for one userId, so sharing
     * several audiobooks takes several calls.
     */
    override fun shareAudiobooksWithUser(
        userId: String,
        audiobookId: String
    ): Completable {
        return mainApi.shareAudiobooksWithUser(
            ShareAudiobooksWithUserCommand(
                user_id = userId,
                audiobook_ids = setOf(audiobookId)
            )
        )
    }
}
