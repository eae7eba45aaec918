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
import ef.u0_2
import app.content.ids.ContentIdSource
import app.api.mapper.ApiEntityMapper
import network.AuthApiService
import remote.MainApiService
import app.usecase.ChangePasswordParam
import app.usecase.RegisterParam
import vi.e0_2
import yd.b_2
import yd.v_2

/**
 * Implements MainApiService on top of AuthApiService. Most reads first ask halLinkResolver for a
 * link, use the value received in the following closure as halLink of the request, and run the
 * response through mapper. Where a cache policy is passed, it is FALLBACK_TO_CACHE unless
 * forceRefresh selects RESPECT_CACHE_CONTROL; getUser alone passes FORCE_NETWORK.
 */
internal class ContentRepository(
    private val mainApi: AuthApiService,
    private val mapper: ApiEntityMapper,
    private val halLinkResolver: ContentIdSource,
    private val deviceModel: String
) : MainApiService {

    // Fetches the following pages one after another and appends their items to this page
    private fun appendNextPages(page: ApiPlaybackProgressesPage): v_2<ApiPlaybackProgressesPage> {
        // Recursion stops once a page has no linkNext, and that page is handed to v_2.x unchanged.
        // Every further page is requested with FALLBACK_TO_CACHE, whatever policy loaded the first
        // one.
        return page.linkNext?.let {
            mainApi
                .getPlaybackProgressesPage(cachePolicy = FALLBACK_TO_CACHE, halLink = it)
                .y { nextPage ->
                    page.items.addAll(nextPage.items)
                    // The first page's items list is grown in place and handed on, so every step
                    // shares one list and the caller's original page object sees the appended
                    // items too; items must therefore be mutable. Carrying nextPage.linkNext
                    // forward is what moves the recursion one page along. Example: pages of 20, 20
                    // and 5 items end as a single page of 45 items with linkNext null.
                    ApiPlaybackProgressesPage(linkNext = nextPage.linkNext, items = page.items)
                }
                .t { appendNextPages(it) }
        }
            ?: v_2.x(page)
    }

    // Fetches the following pages one after another and appends their items to this page
    private fun appendNextPages(page: ApiProductsPage): v_2<ApiProductsPage> {
        // Same chaining as the playback-progress variant: it stops when linkNext is null, and
        // follow-up pages always use FALLBACK_TO_CACHE.
        return page.linkNext?.let { halLink ->
            mainApi
                .getProductsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
                .y { nextPage ->
                    page.items.addAll(nextPage.items)
                    // page, pages and total are taken from the newest page while items keep
                    // accumulating, so the result reports the last page's numbers. Example: three
                    // pages of 10, 10 and 4 items end as one page carrying the third page's page,
                    // pages and total alongside all 24 items.
                    ApiProductsPage(
                        page = nextPage.page,
                        pages = nextPage.pages,
                        total = nextPage.total,
                        linkNext = nextPage.linkNext,
                        items = page.items
                    )
                }
                .t { appendNextPages(it) }
        }
            ?: v_2.x(page)
    }

    // Fetches the following pages one after another and appends their items to this page
    private fun appendNextPages(page: ApiRatingsPage): v_2<ApiRatingsPage> {
        return page.linkNext?.let { halLink ->
            mainApi
                .getRatingsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
                .y { nextPage ->
                    page.items.addAll(nextPage.items)
                    // Only linkNext and the shared, growing items list are carried; pages of 50
                    // and 7 ratings end as one page of 57 with linkNext null.
                    ApiRatingsPage(
                        linkNext = nextPage.linkNext,
                        items = page.items
                    )
                }
                .t { appendNextPages(it) }
        }
            ?: v_2.x(page)
    }

    override fun getProductById(productId: String): v_2<Product> {
        return halLinkResolver.fetchProductReviews(productId)
            .t { mainApi.getProduct(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it) }
    }

    /**
     * The link comes from the caller, not from halLinkResolver. forceRefresh only switches the
     * policy to RESPECT_CACHE_CONTROL; it does not select FORCE_NETWORK.
     */
    override fun getInboxPage(
        forceRefresh: Boolean,
        halLink: String
    ): v_2<InboxPage> {
        return mainApi
            .getInboxPage(
                cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                halLink = halLink
            )
            .y { mapper.map(it) }
    }

    override fun getAudiobookLicenseChannels(
        forceRefresh: Boolean,
        audiobookId: String
    ): v_2<AudiobookLicenseChannels> {
        return halLinkResolver.fetchAudiobookDescription(audiobookId)
            .t {
                mainApi.getAudiobookLicenseChannels(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    /**
     * Returns the API model without mapping it and passes no cache policy to getPlayer.
     */
    override fun getPlayer(): v_2<ApiPlayer> {
        return halLinkResolver.fetchGenres()
            .t { mainApi.getPlayer(halLink = it) }
    }

    /**
     * PackType.CYCLE tells mapper which kind of Pack to build; getPodcastBundle maps through the
     * same call with PackType.PODCAST.
     */
    override fun getCycleById(cycleId: String): v_2<Pack> {
        return halLinkResolver.fetchSubscriptionCycle(cycleId)
            .t { mainApi.getCycle(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it, PackType.CYCLE) }
    }

    override fun getUserProductReview(
        forceRefresh: Boolean,
        productId: String
    ): v_2<ProductReview> {
        return halLinkResolver.fetchProductPrice(productId)
            .t {
                mainApi.getProductReview(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun getFeatures(forceRefresh: Boolean): v_2<Features> {
        return halLinkResolver.fetchTags()
            .t {
                mainApi.getFeatures(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun getScreenHome(forceRefresh: Boolean): v_2<Screen> {
        return halLinkResolver.fetchLanguages()
            .t {
                mainApi.getScreen(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    /**
     * Sent with retryIfNoInternet = false, unlike the favourites, purchase-intent and playback
     * commands, which pass true. A null lifetimeInM is forwarded as a null durationInMinutes.
     */
    override fun requestDrmLicense(
        keyId: String,
        encodedLicenseRequest: String,
        lifetimeInM: Int?
    ): v_2<ApiDrmLicense> {
        return mainApi
            .requestDrmLicense(
                retryIfNoInternet = false,
                declared = RequestDrmLicenseCommand(
                    keyId = keyId,
                    encodedLicenseRequest = encodedLicenseRequest,
                    durationInMinutes = lifetimeInM
                )
            )
    }

    override fun removeFamilyDevice(kidId: String): b_2 {
        return mainApi.removeFamilyDevice(
            RemoveFamilyDeviceCommand(
                kidId = kidId
            )
        )
    }

    override fun enableMarketingConsent(): b_2 {
        return mainApi.enableMarketingConsent(EnableMarketingConsentCommand())
    }

    override fun getRecommendedAfter(
        forceRefresh: Boolean,
        audiobookId: String
    ): v_2<RecommendedAfter> {
        return halLinkResolver.fetchAudiobookReviews(audiobookId)
            .t {
                mainApi.getRecommendedAfter(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun addToFavourites(audiobookId: String): b_2 {
        return mainApi.addToFavourites(
            retryIfNoInternet = true,
            declared = AddToFavouritesCommand(
                audiobookId = audiobookId
            )
        )
    }

    /**
     * deviceModel from the constructor is attached to every progress save. The position is an Int
     * in milliseconds.
     */
    override fun savePlaybackProgress(
        audiobookId: String,
        overallPositionInMs: Int
    ): b_2 {
        return mainApi.savePlaybackProgress(
            retryIfNoInternet = true,
            declared = SavePlaybackProgressCommand(
                audiobookId = audiobookId,
                device = deviceModel,
                overallPositionInMs = overallPositionInMs
            )
        )
    }

    /**
     * audiobookId is also given to mapper, alongside the response.
     */
    override fun getMedia(audiobookId: String): v_2<Media> {
        return halLinkResolver.fetchAudiobookCover(audiobookId)
            .t { mainApi.getMedia(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it, audiobookId) }
    }

    override fun getAlgoliaSearchContext(): v_2<AlgoliaSearchContext> {
        return halLinkResolver.fetchOffers()
            .t { mainApi.getAlgoliaSearchContext(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it) }
    }

    override fun getHome(forceRefresh: Boolean): v_2<Home> {
        return halLinkResolver.fetchSearchSuggestions()
            .t {
                mainApi.getHome(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun getCategories(): v_2<Categories> {
        return halLinkResolver.fetchCategories()
            .t { mainApi.getCategories(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it) }
    }

    override fun addEmail(email: String): b_2 {
        return mainApi.addEmail(AddEmailCommand(email))
    }

    override fun reportPurchaseIntent(audiobookId: String, email: String): b_2 {
        return mainApi.reportPurchaseIntent(
            retryIfNoInternet = true,
            declared = ReportPurchaseIntentCommand(
                audiobookId = audiobookId,
                email = email
            )
        )
    }

    override fun disableMarketingConsent(): b_2 {
        return mainApi.disableMarketingConsent(DisableMarketingConsentCommand())
    }

    /**
     * Returns the API model without mapping it.
     */
    override fun getPlaybackProgress(audiobookId: String): v_2<ApiPlaybackProgress> {
        return halLinkResolver.fetchAudiobookSamples(audiobookId)
            .t { mainApi.getPlaybackProgress(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
    }

    /**
     * The first page is loaded, then all following pages are merged by appendNextPages before
     * mapping, so the list holds the entries of every page.
     */
    override fun getPlaybackProgresses(): v_2<List<ApiPlaybackProgress>> {
        return halLinkResolver.fetchEditorsPicks()
            .t {
                mainApi.getPlaybackProgressesPage(cachePolicy = FALLBACK_TO_CACHE, halLink = it)
            }
            .t { appendNextPages(it) }
            .y { mapper.map(it) }
    }

    override fun getRecentlyPlayed(forceRefresh: Boolean): v_2<RecentlyPlayed> {
        return halLinkResolver.fetchBestsellers()
            .t {
                mainApi.getRecentlyPlayed(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun removeKidsDevice(kidId: String): b_2 {
        return mainApi.removeKidsDevice(
            RemoveKidsDeviceCommand(
                kidId = kidId
            )
        )
    }

    override fun getAudiobook(audiobookId: String): v_2<Audiobook> {
        return halLinkResolver.fetchAudiobookChapters(audiobookId)
            .t {
                mainApi.getAudiobook(
                    cachePolicy = FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun resolveUrl(url: String): v_2<e0_2> {
        return mainApi.resolveUrl(url = url)
    }

    override fun getPodcastBundle(podcastId: String): v_2<Pack> {
        return halLinkResolver.fetchPodcastEpisodes(podcastId)
            .t { mainApi.getPodcast(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it, PackType.PODCAST) }
    }

    /**
     * Takes the caller's link directly and passes no cache policy.
     */
    override fun getExpirableUrl(halLink: String): v_2<ExpirableUrl> {
        return mainApi.getExpirableUrl(halLink = halLink)
            .y { mapper.map(it) }
    }

    override fun getVisitor(forceRefresh: Boolean): v_2<Visitor> {
        return halLinkResolver.fetchSeries()
            .t {
                mainApi.getVisitor(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun changePassword(changePasswordParam: ChangePasswordParam): b_2 {
        return mainApi.changePassword(
            ChangePasswordCommand(
                newPassword = changePasswordParam.newPassword,
                oldPassword = changePasswordParam.oldPassword
            )
        )
    }

    /**
     * Goes through getAllProductsPages, so every page behind the resolved link is merged into one
     * ProductsPage.
     */
    override fun getFavouriteProducts(): v_2<ProductsPage> {
        return halLinkResolver.fetchPromotions()
            .t { getAllProductsPages(it) }
    }

    override fun getContentLangs(): v_2<ContentLangs> {
        return halLinkResolver.fetchBanners()
            .t {
                mainApi.getContentLangs(
                    cachePolicy = FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    /**
     * All rating pages are merged before mapping.
     */
    override fun getRatings(): v_2<Ratings> {
        return halLinkResolver.fetchAuthors()
            .t {
                mainApi.getRatingsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = it)
            }
            .t { appendNextPages(it) }
            .y { mapper.map(it) }
    }

    override fun addFamilyDevice(familyName: String): v_2<ApiFamilyActivationUrl> {
        return mainApi.addFamilyDevice(
            AddFamilyDeviceCommand(
                familyName = familyName
            )
        )
    }

    /**
     * review and author may be null and are sent as given; rating is passed through without any
     * range check here.
     */
    override fun rateAndReviewProduct(
        productId: String,
        review: String?,
        author: String?,
        rating: Int
    ): b_2 {
        return mainApi.rateAndReviewProduct(
            RateAndReviewProductCommand(
                productId = productId,
                review = review,
                author = author,
                rating = rating
            )
        )
    }

    override fun registerGoogleSubscription(
        purchaseToken: String,
        orderId: String
    ): b_2 {
        return mainApi.registerGoogleSubscription(
            RegisterGoogleSubscriptionCommand(
                purchaseToken = purchaseToken,
                orderId = orderId
            )
        )
    }

    override fun getAssociatedDevices(): v_2<AssociatedDevices> {
        return halLinkResolver.fetchAssociatedDevices()
            .t { mainApi.getAssociatedDevices(cachePolicy = FALLBACK_TO_CACHE, halLink = it) }
            .y { mapper.map(it) }
    }

    override fun addKidsDevice(kidName: String): v_2<ApiKidsCode> {
        return mainApi.addKidsDevice(
            AddKidsDeviceCommand(
                kidName = kidName
            )
        )
    }

    /**
     * Same getScreen request as getScreenHome; only the link obtained from halLinkResolver
     * differs.
     */
    override fun getCalvoLio(forceRefresh: Boolean): v_2<Screen> {
        return halLinkResolver.fetchNewReleases()
            .t {
                mainApi.getScreen(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    override fun changePreferredLanguages(languages: Set<String>): b_2 {
        return mainApi.changePreferredLanguages(
            ChangePreferredLangsCommand(
                langs = languages
            )
        )
    }

    override fun getAppConfig(forceRefresh: Boolean): v_2<AppConfig> {
        return halLinkResolver.fetchTopCharts()
            .t {
                mainApi.getAppConfig(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    /**
     * Maps only the page at halLink; getAllProductsPages is the variant that follows linkNext.
     */
    override fun getProductsPage(halLink: String): v_2<ProductsPage> {
        return mainApi.getProductsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
            .y { mapper.map(it) }
    }

    override fun changeEmail(email: String): b_2 {
        return mainApi.changeEmail(ChangeEmailCommand(email))
    }

    override fun removeFromFavourites(audiobookId: String): b_2 {
        return mainApi.removeFromFavourites(
            retryIfNoInternet = true,
            declared = RemoveFromFavouritesCommand(
                audiobookId = audiobookId
            )
        )
    }

    override fun getProductReviews(
        forceRefresh: Boolean,
        halLink: String
    ): v_2<ProductReviewsPage> {
        return mainApi
            .getProductReviewsPage(
                cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                halLink = halLink
            )
            .y { mapper.map(it) }
    }

    override fun requestPasswordReset(email: String): b_2 {
        return mainApi.requestPasswordReset(
            RequestPasswordResetCommand(
                email = email
            )
        )
    }

    /**
     * startedAtInS and stoppedAtInS are in seconds while listeningTimeMs is in milliseconds. The
     * nullable fields are forwarded as null when absent, and the command is sent with
     * retryIfNoInternet = true.
     */
    override fun savePlaybackTime(
        audiobookId: String,
        startedAtInS: Int,
        stoppedAtInS: Int,
        listeningTimeMs: Int?,
        isOfflinePlayback: Boolean?,
        mediaVersion: String,
        playedAt: String?
    ): b_2 {
        return mainApi.savePlaybackTime(
            retryIfNoInternet = true,
            declared = SavePlaybackTimeCommand(
                audiobookId = audiobookId,
                startedAtInS = startedAtInS,
                stoppedAtInS = stoppedAtInS,
                listeningTimeMs = listeningTimeMs,
                isOfflinePlayback = isOfflinePlayback,
                mediaVersion = mediaVersion,
                playedAt = playedAt
            )
        )
    }

    override fun updateFirebaseId(firebaseId: String): b_2 {
        return mainApi.updateFirebaseId(
            UpdateFirebaseIdCommand(
                firebaseId = firebaseId
            )
        )
    }

    override fun getAllProductsPages(halLink: String): v_2<ProductsPage> {
        return mainApi.getProductsPage(cachePolicy = FALLBACK_TO_CACHE, halLink = halLink)
            .t { appendNextPages(it) }
            .y { mapper.map(it) }
    }

    override fun getActivationMethods(forceRefresh: Boolean): v_2<ActivationMethods> {
        return halLinkResolver.fetchRecommended()
            .t {
                mainApi.getActivationMethods(
                    cachePolicy = if (forceRefresh) RESPECT_CACHE_CONTROL else FALLBACK_TO_CACHE,
                    halLink = it
                )
            }
            .y { mapper.map(it) }
    }

    /**
     * Unlike the other reads, the user is requested with FORCE_NETWORK rather than
     * FALLBACK_TO_CACHE, and forceRefresh plays no part.
     */
    override fun getUser(): v_2<User> {
        return halLinkResolver.fetchNarrators()
            .t { mainApi.getUser(cachePolicy = FORCE_NETWORK, halLink = it) }
            .y { mapper.map(it) }
    }

    /**
     * The email goes into the login field and tosAgreement into regulationsAccepted.
     */
    override fun registerUser(registerParam: RegisterParam): b_2 {
        return mainApi.registerUser(
            RegisterUserCommand(
                login = registerParam.email,
                password = registerParam.password,
                regulationsAccepted = registerParam.tosAgreement,
                marketingConsent = registerParam.marketingConsent
            )
        )
    }

    override fun startPlayback(audiobookId: String): b_2 {
        return mainApi.startPlayback(
            StartPlaybackCommand(
                audiobookId = audiobookId
            )
        )
    }

    override fun unshareAudiobooksWithUser(
        userId: String,
        audiobookId: String
    ): b_2 {
        // The single audiobookId is passed through u0_2.d for the audiobookIds field;
        // shareAudiobooksWithUser builds its command the same way.
        return mainApi.unshareAudiobooksWithUser(
            UnshareAudiobooksWithUserCommand(
                familyMemberUserId = userId,
                audiobookIds = u0_2.d(audiobookId)
            )
        )
    }

    override fun shareAudiobooksWithUser(
        userId: String,
        audiobookId: String
    ): b_2 {
        return mainApi.shareAudiobooksWithUser(
            ShareAudiobooksWithUserCommand(
                familyMemberUserId = userId,
                audiobookIds = u0_2.d(audiobookId)
            )
        )
    }
}
