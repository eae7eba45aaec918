/*
 * Converts network response models (the Api types) into the in-memory entities the rest of the app
 * works with. The overridden map methods are the entry points. They delegate nested parts to
 * public to helpers; for example, mapAudiobook calls toAuthor, toCategory, mapProduct and
 * mapProductReview, and each of those builds fresh entity objects. Unknown type labels are handled
 * in two ways: home sections are filtered out against the enums before conversion, and screen
 * sections come back as null and are dropped. The only injected collaborator turns search facets
 * into a query. Link fields are copied through as they arrive and are never followed here.
 */
package app.api.mapper

import app.download2.ExpirableUrl
import com.elnetec.data.api.model.ApiActivationMethod
import com.elnetec.data.api.model.ApiActivationMethods
import com.elnetec.data.api.model.ApiAlgoliaSearchContext
import com.elnetec.data.api.model.ApiAppConfig
import com.elnetec.data.api.model.ApiAssociatedDevice
import com.elnetec.data.api.model.ApiAssociatedDevices
import com.elnetec.data.api.model.ApiAttachment
import com.elnetec.data.api.model.ApiAudioFile
import com.elnetec.data.api.model.ApiAudioFiles
import com.elnetec.data.api.model.ApiAudiobook
import com.elnetec.data.api.model.ApiAudiobookLicenseChannels
import com.elnetec.data.api.model.ApiAudiobookSharingInfo
import com.elnetec.data.api.model.ApiAudiobookSharingInfoEntry
import com.elnetec.data.api.model.ApiAuthor
import com.elnetec.data.api.model.ApiCategories
import com.elnetec.data.api.model.ApiCategory
import com.elnetec.data.api.model.ApiContentLang
import com.elnetec.data.api.model.ApiContentLangs
import com.elnetec.data.api.model.ApiDash
import com.elnetec.data.api.model.ApiEntryPoint
import com.elnetec.data.api.model.ApiExpirableUrl
import com.elnetec.data.api.model.ApiFeature
import com.elnetec.data.api.model.ApiFeatures
import com.elnetec.data.api.model.ApiHome
import com.elnetec.data.api.model.ApiHomeBlock
import com.elnetec.data.api.model.ApiHomeSection
import com.elnetec.data.api.model.ApiInboxPage
import com.elnetec.data.api.model.ApiLector
import com.elnetec.data.api.model.ApiMedia
import com.elnetec.data.api.model.ApiMessage
import com.elnetec.data.api.model.ApiPack
import com.elnetec.data.api.model.ApiPlaybackProgressesPage
import com.elnetec.data.api.model.ApiPrice
import com.elnetec.data.api.model.ApiProduct
import com.elnetec.data.api.model.ApiProductReview
import com.elnetec.data.api.model.ApiProductReviewsPage
import com.elnetec.data.api.model.ApiProductsPage
import com.elnetec.data.api.model.ApiPublisher
import com.elnetec.data.api.model.ApiRating
import com.elnetec.data.api.model.ApiRatingsPage
import com.elnetec.data.api.model.ApiRecentlyPlayed
import com.elnetec.data.api.model.ApiRecommendedAfter
import com.elnetec.data.api.model.ApiScreen
import com.elnetec.data.api.model.ApiScreenSection
import com.elnetec.data.api.model.ApiTocItem
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.api.model.ApiVisitor
import com.elnetec.data.memory.entity.ActivationMethod
import com.elnetec.data.memory.entity.ActivationMethods
import com.elnetec.data.memory.entity.AlgoliaSearchContext
import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.data.memory.entity.AssociatedDevice
import com.elnetec.data.memory.entity.AssociatedDeviceStatus
import com.elnetec.data.memory.entity.AssociatedDevices
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.AudioFile
import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.AudiobookLicenseChannel
import com.elnetec.data.memory.entity.AudiobookLicenseChannelState
import com.elnetec.data.memory.entity.AudiobookLicenseChannelType
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.AudiobookSharingInfoEntry
import com.elnetec.data.memory.entity.Author
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.data.memory.entity.Categories
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.data.memory.entity.Dash
import com.elnetec.data.memory.entity.DiscountType
import com.elnetec.data.memory.entity.EntryPoint
import com.elnetec.data.memory.entity.Feature
import com.elnetec.data.memory.entity.Features
import com.elnetec.data.memory.entity.Home
import com.elnetec.data.memory.entity.HomeBlock
import com.elnetec.data.memory.entity.HomeSection
import com.elnetec.data.memory.entity.InboxPage
import com.elnetec.data.memory.entity.Lector
import com.elnetec.data.memory.entity.Media
import com.elnetec.data.memory.entity.Message
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.Price
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.ProductReviewsPage
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.Publisher
import com.elnetec.data.memory.entity.Rating
import com.elnetec.data.memory.entity.Ratings
import com.elnetec.data.memory.entity.RecentlyPlayed
import com.elnetec.data.memory.entity.RecommendedAfter
import com.elnetec.data.memory.entity.Screen
import com.elnetec.data.memory.entity.ScreenSection
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.elnetec.data.memory.entity.ScreenSectionCategoryList
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.data.memory.entity.ScreenSectionSearchBox
import com.elnetec.data.memory.entity.SubscriptionBanner
import com.elnetec.data.memory.entity.TocItem
import com.elnetec.data.memory.entity.Token
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.entity.Visitor
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.data.memory.entity.enums.HomeSectionType
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ScreenSectionType
import java.util.concurrent.TimeUnit

/**
 * The only dependency is filtersMapper, and only mapAlgoliaSearchContext reads it. The class has
 * no fields of its own, so results depend only on the inputs and, for expirable URLs, on the
 * system clock at the moment of the call.
 */
class ApiEntityMapperImpl(private val filtersMapper: FacetQueryBuilder) : ApiEntityMapper {

    // Expirable Url

    override fun mapExpirableUrl(from: ApiExpirableUrl): ExpirableUrl {
        // expire url 20 sec before real expiration, but keep it valid for at least 5 sec
        val expirationTimeMillis = System.currentTimeMillis() +
                TimeUnit.SECONDS.toMillis(from.lifetime_in_seconds.minus(20L).coerceAtLeast(5L))
        // Worked numbers: a lifetime of 60 gives a deadline of now plus 40 000 ms. A lifetime of
        // 22 gives 2 s, which is raised to 5 000 ms. A lifetime of 0 or below also gives 5 000 ms.
        // The result is an absolute wall-clock time, so a later change to the device clock moves
        // the effective deadline.
        return ExpirableUrl(from.url, expirationTimeMillis)
    }

    // Hateoas Entities

    fun toCategory(from: ApiCategory): Category {
        // id and linkSelf are not constructor parameters, so they are assigned in apply right
        // after construction. Author, Lector, Publisher, Attachment, User, Product, Audiobook and
        // Pack follow the same pattern. The parent-category and product-list links are stored as
        // given and not resolved.
        return Category(from.name,
            from.image_url,
            translationKey = from.translation_key,
            linkParentCategory = from.linkParentCategory,
            linkProductList = from.linkProductList).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    /**
     * Author, Lector and Publisher are mapped identically: the name and product-list link go
     * through the constructor, and the id and self link are set afterwards.
     */
    fun toAuthor(from: ApiAuthor): Author {
        return Author(from.name,
            linkProductList = from.linkProductList).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    fun toLector(from: ApiLector): Lector {
        return Lector(from.name,
            linkProductList = from.linkProductList).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    fun toPublisher(from: ApiPublisher): Publisher {
        return Publisher(from.name,
            linkProductList = from.linkProductList).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    // Value Objects

    fun toAttachment(from: ApiAttachment): Attachment {
        // The arguments are positional, so their order must match the Attachment constructor. The
        // start, stop and expiry values are copied without conversion or range checks.
        return Attachment(from.title,
            from.description,
            from.image_url,
            from.call_to_action_text,
            from.call_to_action_url,
            from.call_to_action_text2,
            from.call_to_action_url2,
            from.starts_at_ms,
            from.stops_at_ms,
            from.expires_at).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    fun toTocItem(from: ApiTocItem): TocItem {
        // Built with the no-argument constructor and filled through setters. Only the title and
        // the duration in milliseconds are carried over.
        return TocItem().apply {
            title = from.title
            durationInMs = from.duration_in_ms
        }
    }

    fun toPrice(from: ApiPrice): Price {
        // Amount and currency are copied as they are, with no rounding or conversion.
        return Price(from.amount, from.currency)
    }

    fun toFeature(from: ApiFeature): Feature {
        return Feature(from.label, from.variant)
    }

    /**
     * The type label becomes an ActivationMethodType through fromLabel; whatever fromLabel returns
     * for an unrecognised label is what ends up here. The other fields are renamed from snake case
     * and copied.
     */
    fun toActivationMethod(from: ApiActivationMethod): ActivationMethod {
        return ActivationMethod(from.id,
            type = ActivationMethodType.fromLabel(from.type),
            platforms = from.platforms,
            operators = from.operators,
            logoUrl = from.logo_url,
            paymentUrl = from.payment_url,
            displayPrice = from.display_price,
            promoDisplayPrice = from.promo_display_price,
            merchantId = from.merchant_id).apply {
            // The price is nested and optional. When the response has none, the price property
            // keeps the value the constructor gave it.
            from.price?.let {
                price = toPrice(it)
            }
        }
    }

    fun toAudioFile(from: ApiAudioFile): AudioFile {
        return AudioFile(from.id,
            from.duration_in_ms,
            from.size_in_bytes,
            from.stream_location,
            from.file_location)
    }

    /**
     * The total duration is not read from the response; it is summed from the table-of-contents
     * items. For example, items of 60 000, 120 000 and 30 000 ms give 210 000 ms, and an empty toc
     * gives 0. The same toc list is then mapped into the TocItem array, so the total and the items
     * always describe the same entries.
     */
    fun toDash(from: ApiDash): Dash {
        return Dash(from.id,
            from.key_id,
            from.url,
            from.sample_url,
            from.size_in_bytes,
            from.sample_duration_in_ms,
            from.protection_systems,
            from.toc.sumOf { it.duration_in_ms },
            from.toc.map { toTocItem(it) }.toTypedArray(),
            from.intro_stops_at_ms,
            from.outro_starts_at_ms)
    }

    /**
     * Unlike toDash, no total duration is computed here. The file list is mapped item by item
     * through toAudioFile and assigned after construction, keeping the response order.
     */
    fun toAudioFiles(from: ApiAudioFiles): AudioFiles {
        return AudioFiles(from.id,
            sizeInB = from.size_in_bytes,
            sampleDurationInMs = from.sample_duration_in_ms,
            tocItems = from.toc.map { toTocItem(it) }.toTypedArray(),
            introStopsAtInMs = from.intro_stops_at_ms,
            outroStartsAtInMs = from.outro_starts_at_ms).apply {
            items = from.files.map { toAudioFile(it) }
        }
    }

    /**
     * A straight positional copy of id, value, product id and rating time.
     */
    fun toRating(from: ApiRating): Rating {
        return Rating(from.id, from.value, from.product_id, from.rated_at)
    }

    /**
     * The status label is converted by AssociatedDeviceStatus.fromLabel. The code, the activation
     * URL and both timestamps are copied positionally.
     */
    fun toAssociatedDevice(from: ApiAssociatedDevice): AssociatedDevice {
        return AssociatedDevice(from.id,
            from.name,
            AssociatedDeviceStatus.fromLabel(from.status),
            from.code,
            from.activation_url,
            from.created_at,
            from.activated_at)
    }

    fun toAudiobookSharingInfoEntry(from: ApiAudiobookSharingInfoEntry): AudiobookSharingInfoEntry {
        return AudiobookSharingInfoEntry(from.user_id, from.name, from.shared)
    }

    /**
     * The kids list is required and always becomes a mutable list, possibly an empty one. family
     * is nullable: a missing family list stays null rather than becoming empty, so readers must
     * tell "no family section" apart from "empty family".
     */
    fun toAudiobookSharingInfo(from: ApiAudiobookSharingInfo): AudiobookSharingInfo {
        return AudiobookSharingInfo(
            audiobookId = from.audiobook,
            isCanManageKids = from.can_manage_kids,
            kidsLimitLeft = from.kids_limit_left,
            kids = from.kids.map(::toAudiobookSharingInfoEntry).toMutableList(),
            isCanManageFamily = from.can_manage_family,
            familyLimitLeft = from.family_limit_left,
            family = from.family?.map(::toAudiobookSharingInfoEntry)?.toMutableList()
        )
    }

    // Entities

    override fun mapAppConfig(from: ApiAppConfig): AppConfig {
        // The nested android_version object is flattened into three top-level fields. Limits and
        // intervals keep their units (hours, seconds, minutes, counts) with no conversion.
        return AppConfig().apply {
            minSupportedVersion = from.android_version.min_supported
            currentVersion = from.android_version.current
            currentVersionMinSdk = from.android_version.min_sdk
            offlineAudiobookCountLimit = from.offline_audiobook_count_limit
            offlineAudiobookMaxAgeInHours = from.offline_audiobook_max_age_in_hours
            playerPollIntervalInSeconds = from.player_poll_interval_in_seconds
            registrationBannerPlaybackMinutesLimit = from.registration_banner_playback_minutes_limit
            registrationBannerClickOnPlayCountLimit = from.registration_banner_click_on_play_count_limit
            registrationBannerDisplayCountLimit = from.registration_banner_display_count_limit
        }
    }

    override fun mapUser(from: ApiUser): User {
        // The first four arguments are positional and the rest are named. Several wire names
        // change meaning-bearing form: country becomes countryIso, preferred_languages becomes
        // preferredLangIsos, catalog becomes catalogId and has_club becomes isClubActive.
        return User(from.first_name,
            from.last_name,
            from.email,
            from.phone_number,
            isMarketingConsent = from.marketing_consent,
            isNewsletter = from.newsletter,
            isAnonymous = from.is_anonymous,
            trackingId = from.tracking_id,
            countryIso = from.country,
            preferredLangIsos = from.preferred_languages,
            catalogId = from.catalog,
            termsOfServiceUrl = from.terms_of_service_url,
            privacyPolicyUrl = from.privacy_policy_url,
            subscriptionTermsUrl = from.subscription_terms_url,
            productReviewTermsUrl = from.product_review_terms_url,
            supportEmail = from.support_email,
            isClubActive = from.has_club,
            isExposeClubTabs = from.expose_club_tabs,
            isExposeJoinClub = from.expose_join_club,
            linkUserProductReview = from.linkUserProductReview,
            linkFeatures = from.linkFeatures,
            linkKids = from.linkKids,
            linkAssociatedDevices = from.linkAssociatedDevices,
            linkCalvoLio = from.linkCalvoLio,
            linkClubAudiobookList = from.linkClubAudiobookList).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    override fun mapProduct(from: ApiProduct): Product {
        // Used by mapAudiobook, mapPack, recently played, recommendations, product pages and
        // product-grid sections, so any change here affects all of those listings. The audiobook,
        // podcast and cycle links are passed through as given.
        return Product(from.name,
            from.rating,
            from.rating_count,
            from.image_url,
            from.description,
            from.deeplink,
            from.linkAudiobook,
            from.linkPodcast,
            from.linkCycle).apply {
            id = from.id
            linkSelf = from.linkSelf
        }
    }

    override fun mapAudiobook(from: ApiAudiobook): Audiobook {
        // Scalar fields go through the constructor. The seven nested lists are then mapped in
        // apply, each through its own helper, and stored as mutable lists in response order.
        return Audiobook(from.name,
            from.description_html,
            from.rating,
            from.rating_count,
            from.image_url,
            from.sample_url,
            from.duration,
            from.sample_duration_in_minutes,
            from.alert).apply {
            id = from.id
            linkSelf = from.linkSelf
            authors = from.authors.map { toAuthor(it) }.toMutableList()
            categories = from.categories.map { toCategory(it) }.toMutableList()
            publishers = from.publishers.map { toPublisher(it) }.toMutableList()
            lectors = from.lectors.map { toLector(it) }.toMutableList()
            // Products that contain this audiobook go through mapProduct, so they carry exactly
            // the same fields as products in any other listing.
            containedIn = from.containedIn.map { mapProduct(it) }.toMutableList()
            attachments = from.attachments.map { toAttachment(it) }.toMutableList()
            // Embedded reviews use mapProductReview, so their ids are composed the same way as in
            // review pages.
            reviews = from.reviews.map { mapProductReview(it) }.toMutableList()
        }
    }

    /**
     * packType is not read from the response; the caller supplies it. This lets the same ApiPack
     * shape serve every pack kind.
     */
    override fun mapPack(from: ApiPack, packType: PackType): Pack {
        return Pack(from.name,
            from.description_html,
            from.rating,
            from.rating_count,
            from.image_url,
            from.count,
            from.updated_at,
            packType,
            linkProductList = from.linkProductList).apply {
            id = from.id
            linkSelf = from.linkSelf
            containedIn = from.containedIn.map { mapProduct(it) }.toMutableList()
            reviews = from.reviews.map { mapProductReview(it) }.toMutableList()
        }
    }

    /**
     * Returns the page's items unchanged. No entity conversion happens, so the result type is
     * whatever ApiPlaybackProgressesPage.items declares.
     */
    override fun mapPlaybackProgresses(from: ApiPlaybackProgressesPage) = from.items

    override fun mapRatings(from: ApiRatingsPage): Ratings {
        // Each rating is converted by toRating, keeping the response order, and the results are
        // wrapped in a mutable list.
        return Ratings(from.items.map { toRating(it) }.toMutableList())
    }

    override fun mapHome(from: ApiHome): Home {
        // First pass: keeps only sections whose type equals the jsonLabel of some HomeSectionType.
        // Any other section is dropped silently instead of failing the whole home screen.
        val rejectInvalidTypes: (Iterable<ApiHomeSection>) -> List<ApiHomeSection> = { it ->
            it.filter { section ->
                HomeSectionType.values().any { section.type == it.jsonLabel }
            }
        }
        // Second pass: applies the same check to block_type against HomeBlockType. A section
        // therefore survives only if both of its labels are known.
        val rejectInvalidBlockTypes: (Iterable<ApiHomeSection>) -> List<ApiHomeSection> = { it ->
            it.filter { section ->
                HomeBlockType.values().any { section.block_type == it.jsonLabel }
            }
        }
        // The filters run before toHomeSection, so both fromLabel calls only see labels already
        // found in the enums, and the surviving sections keep their order. Example: sections
        // labelled with a known type, then an unknown one, then a known one yield a Home with the
        // first and third only.
        return Home(from.section
            .let(rejectInvalidTypes)
            .let(rejectInvalidBlockTypes)
            .map { toHomeSection(it) })
    }

    /**
     * Calling this directly with an unfiltered section skips mapHome's checks, so unknown labels
     * then reach the fromLabel converters.
     */
    fun toHomeSection(from: ApiHomeSection): HomeSection {
        return HomeSection(from.id,
            from.label,
            from.deeplink,
            HomeBlockType.fromLabel(from.block_type),
            HomeSectionType.fromLabel(from.type),
            from.block.map { toHomeBlock(it) })
    }

    /**
     * Copies the title, subtitle, media URLs and deeplink positionally; any of them may be null.
     */
    fun toHomeBlock(from: ApiHomeBlock): HomeBlock {
        return HomeBlock(from.title,
            from.subtitle,
            from.image_url,
            from.audio_url,
            from.video_url,
            from.deeplink)
    }

    override fun mapRecentlyPlayed(from: ApiRecentlyPlayed): RecentlyPlayed {
        // Each played item is converted by mapProduct, in response order.
        return RecentlyPlayed(from.items.map { mapProduct(it) }.toMutableList())
    }

    override fun mapRecommendedAfter(from: ApiRecommendedAfter): RecommendedAfter {
        // The autoplay flag is passed positionally and the items by name; each item goes through
        // mapProduct.
        return RecommendedAfter(from.autoplay, items = from.items.map { mapProduct(it) }.toMutableList())
    }

    /**
     * Filled through setters. linkNext is copied so the caller can fetch the following page, and
     * each message is converted by toMessage in order.
     */
    override fun mapInboxPage(from: ApiInboxPage) = InboxPage().apply {
        linkNext = from.linkNext
        this.items = from.messages.map(::toMessage)
    }

    /**
     * A positional copy; the creation and expiry times and the highlight flag are not interpreted
     * here.
     */
    fun toMessage(from: ApiMessage): Message {
        return Message(from.id,
            from.created_at,
            from.expires_at,
            from.deeplink,
            from.header_img_url,
            from.content_img_url,
            from.title,
            from.content,
            from.is_highlighted)
    }

    override fun mapActivationMethods(from: ApiActivationMethods): ActivationMethods {
        // Each method goes through toActivationMethod, so the type conversion and optional price
        // handling apply to every entry.
        return ActivationMethods(from.methods.map { activationMethod ->
            toActivationMethod(activationMethod)
        }.toMutableList())
    }

    /**
     * A review response may carry a written review, a star rating, or both. Each field prefers the
     * review side and falls back to the rating side.
     */
    override fun mapProductReview(from: ApiProductReview): ProductReview {
        val rating = from.rating
        val review = from.review
        // The product id comes from the review, else from the rating, else an empty string.
        // Status, text and signature default to empty strings when there is no review. The date
        // falls back to rated_at and can stay null, and the rating value is null without a rating.
        return ProductReview(
            review?.product_id ?: rating?.product_id ?: "",
            review?.status ?: "",
            review?.review ?: "",
            review?.author_signature ?: "",
            review?.reviewed_at ?: rating?.rated_at,
            rating = rating?.value
        ).apply {
            // Joins both ids with an underscore: a review r1 with a rating g7 gives "r1_g7". When
            // one side is absent, Kotlin's nullable string concatenation writes the text null in
            // its place, so a rating alone gives "null_g7".
            id = review?.id + "_" + rating?.id
        }
    }

    /**
     * pages and total are renamed totalPages and totalItems, linkNext is kept for paging, and
     * items pass through mapProductReview.
     */
    override fun mapProductReviewsPage(from: ApiProductReviewsPage) = ProductReviewsPage().apply {
        page = from.page
        totalPages = from.pages
        totalItems = from.total
        linkNext = from.linkNext
        items = from.items.map { mapProductReview(it) }
    }

    /**
     * The entity id is the caller's audiobookId, not a field of the response. dash and audioFiles
     * are each set only when present, so a Media can hold either format, both, or neither; a
     * missing one stays at the entity's default.
     */
    override fun mapMedia(from: ApiMedia, audiobookId: String) = Media().apply {
        id = audiobookId
        from.dash?.let { dash = toDash(it) }
        from.audio_files?.let { audioFiles = toAudioFiles(it) }
    }

    override fun mapFeatures(from: ApiFeatures): Features {
        // Each feature keeps its label and variant; the list order follows the response.
        return Features(from.features.map(::toFeature))
    }

    /**
     * Has the same paging fields as mapProductReviewsPage; the items go through mapProduct.
     */
    override fun mapProductsPage(from: ApiProductsPage) = ProductsPage().apply {
        page = from.page
        totalPages = from.pages
        totalItems = from.total
        linkNext = from.linkNext
        items = from.items.map { mapProduct(it) }
    }

    override fun mapToken(from: ApiToken): Token {
        // A positional copy. expires_at stays in the server's form and is not turned into a local
        // deadline, unlike mapExpirableUrl.
        return Token(from.token, from.refresh_id, from.expires_at)
    }

    override fun mapEntryPoint(from: ApiEntryPoint): EntryPoint {
        // Each link is copied to the property with the same name. A link added to ApiEntryPoint is
        // not carried over unless it is also listed here.
        return EntryPoint(
            linkSelf = from.linkSelf,
            linkActivationMethods = from.linkActivationMethods,
            linkAlgoliaSearchContext = from.linkAlgoliaSearchContext,
            linkAppConfig = from.linkAppConfig,
            linkAudiobookOfId = from.linkAudiobookOfId,
            linkCatalogContentLangs = from.linkCatalogContentLangs,
            linkCategories = from.linkCategories,
            linkCategoryOfId = from.linkCategoryOfId,
            linkCommands = from.linkCommands,
            linkCycleOfId = from.linkCycleOfId,
            linkFavourites = from.linkFavourites,
            linkHomescreen = from.linkHomescreen,
            linkInbox = from.linkInbox,
            linkLicenseChannels = from.linkLicenseChannels,
            linkMe = from.linkMe,
            linkPlayer = from.linkPlayer,
            linkPlaybackProgresses = from.linkPlaybackProgresses,
            linkPlaybackProgressOfId = from.linkPlaybackProgressOfId,
            linkPodcastOfId = from.linkPodcastOfId,
            linkProductOfId = from.linkProductOfId,
            linkMediaOfId = from.linkMediaOfId,
            linkRatings = from.linkRatings,
            linkRecentlyPlayed = from.linkRecentlyPlayed,
            linkRecommendedAfter = from.linkRecommendedAfter,
            linkShelf = from.linkShelf,
            linkShelfCycles = from.linkShelfCycles,
            linkSubscription = from.linkSubscription,
            linkToc = from.linkToc,
            linkTracks = from.linkTracks,
            linkProductReviewListOfId = from.linkProductReviewListOfId,
            linkUserReviewOfId = from.linkUserReviewOfId,
            linkScreenHome = from.linkScreenHome,
            linkVisitor = from.linkVisitor,
        )
    }

    override fun mapAlgoliaSearchContext(from: ApiAlgoliaSearchContext): AlgoliaSearchContext {
        // The only use of filtersMapper: buildFacetQuery combines the select and restrict facets
        // into the second constructor argument, and the index name is copied as is.
        return AlgoliaSearchContext(from.index,
            filtersMapper.buildFacetQuery(from.select_facets, from.restrict_facets))
    }

    override fun mapAudiobookLicenseChannels(from: ApiAudiobookLicenseChannels): AudiobookLicenseChannels {
        // A missing banner becomes an invisible banner with a null deeplink, so the result always
        // holds a banner object.
        val subscriptionBanner = from.subscription_banner
        val subscriptionBannerEntity = SubscriptionBanner(
            visible = subscriptionBanner?.visible ?: false,
            deeplink = subscriptionBanner?.deeplink
        )

        // Channels are appended in a fixed order: free, one-off, promotion, subscription, kids,
        // shared. Absent channels are skipped, so the list holds between zero and six entries and
        // a channel's position depends on which others exist.
        val licenseChannels = arrayListOf<AudiobookLicenseChannel>()

        // Each block below maps one optional channel with identical field handling; only the type
        // constant differs. State and discount labels go through their fromLabel converters, and
        // prices are copied without change.
        from.free?.let {
            licenseChannels.add(
                AudiobookLicenseChannel(
                    type = AudiobookLicenseChannelType.FREE,
                    state = AudiobookLicenseChannelState.fromLabel(it.state),
                    expiresAt = it.expires_at,
                    deeplink = it.deeplink,
                    price = it.price,
                    discountPrice = it.discount_price,
                    lowestPrice = it.lowest_price,
                    discountType = DiscountType.fromLabel(it.available_discount)
                )
            )
        }

        // The one-off channel is added after free, when present.
        from.oneoff?.let {
            licenseChannels.add(
                AudiobookLicenseChannel(
                    type = AudiobookLicenseChannelType.ONE_OFF,
                    state = AudiobookLicenseChannelState.fromLabel(it.state),
                    expiresAt = it.expires_at,
                    deeplink = it.deeplink,
                    price = it.price,
                    discountPrice = it.discount_price,
                    lowestPrice = it.lowest_price,
                    discountType = DiscountType.fromLabel(it.available_discount)
                )
            )
        }

        from.promotion?.let {
            licenseChannels.add(
                AudiobookLicenseChannel(
                    type = AudiobookLicenseChannelType.PROMOTION,
                    state = AudiobookLicenseChannelState.fromLabel(it.state),
                    expiresAt = it.expires_at,
                    deeplink = it.deeplink,
                    price = it.price,
                    discountPrice = it.discount_price,
                    lowestPrice = it.lowest_price,
                    discountType = DiscountType.fromLabel(it.available_discount)
                )
            )
        }

        // The subscription channel comes fourth, after free, one-off and promotion if those exist.
        from.subscription?.let {
            licenseChannels.add(
                AudiobookLicenseChannel(
                    type = AudiobookLicenseChannelType.SUBSCRIPTION,
                    state = AudiobookLicenseChannelState.fromLabel(it.state),
                    expiresAt = it.expires_at,
                    deeplink = it.deeplink,
                    price = it.price,
                    discountPrice = it.discount_price,
                    lowestPrice = it.lowest_price,
                    discountType = DiscountType.fromLabel(it.available_discount)
                )
            )
        }

        from.kids?.let {
            licenseChannels.add(
                AudiobookLicenseChannel(
                    type = AudiobookLicenseChannelType.KIDS,
                    state = AudiobookLicenseChannelState.fromLabel(it.state),
                    expiresAt = it.expires_at,
                    deeplink = it.deeplink,
                    price = it.price,
                    discountPrice = it.discount_price,
                    lowestPrice = it.lowest_price,
                    discountType = DiscountType.fromLabel(it.available_discount)
                )
            )
        }

        // Shared is the last channel. For example, a response with only free and shared yields the
        // two-element list FREE, SHARED.
        from.shared?.let {
            licenseChannels.add(
                AudiobookLicenseChannel(
                    type = AudiobookLicenseChannelType.SHARED,
                    state = AudiobookLicenseChannelState.fromLabel(it.state),
                    expiresAt = it.expires_at,
                    deeplink = it.deeplink,
                    price = it.price,
                    discountPrice = it.discount_price,
                    lowestPrice = it.lowest_price,
                    discountType = DiscountType.fromLabel(it.available_discount)
                )
            )
        }

        // The sharing info is mapped through toAudiobookSharingInfo only when present; otherwise
        // it is null.
        return AudiobookLicenseChannels(
            subscriptionBanner = subscriptionBannerEntity,
            channels = licenseChannels,
            sharingInfo = from.sharingInfo?.let(::toAudiobookSharingInfo),
        )
    }

    /**
     * Here both the kids and family lists are required, unlike in the sharing info, where family
     * may be null. Each becomes a mutable list, and the limits are copied unchanged.
     */
    override fun mapAssociatedDevices(from: ApiAssociatedDevices): AssociatedDevices {
        return AssociatedDevices(
            kidsLimit = from.kids_limit,
            familyLimit = from.family_limit,
            kids = from.kids.map(::toAssociatedDevice).toMutableList(),
            family = from.family.map(::toAssociatedDevice).toMutableList()
        )
    }

    /**
     * Each language goes through toContentLang, keeping the response order.
     */
    override fun mapContentLangs(from: ApiContentLangs): ContentLangs =
        ContentLangs(
            langs = from.languages.map(::toContentLang).toMutableList()
        )

    /**
     * code becomes iso and native_name becomes nativeName; nothing else is read.
     */
    fun toContentLang(from: ApiContentLang): ContentLang =
        ContentLang(
            nativeName = from.native_name,
            iso = from.code
        )

    /**
     * items are assigned after construction through toCategory, so each carries its own id and
     * self link.
     */
    override fun mapCategories(from: ApiCategories): Categories {
        return Categories(
            linkSelf = from.linkSelf,
            count = from.count
        ).apply {
            items = from.items.map { toCategory(it) }
        }
    }

    /**
     * Catalog entries are mapped inline rather than through a helper, keeping their id, label and
     * image URL.
     */
    override fun mapVisitor(from: ApiVisitor): Visitor =
        Visitor(
            catalogId = from.catalog_id,
            catalogs = from.catalogs.map { apiCatalog ->
                Catalog(apiCatalog.catalog_id, apiCatalog.label, apiCatalog.image_url)
            }
        )

    // Entity Interfaces

    override fun mapScreen(from: ApiScreen): Screen =
        Screen(
            sections = from.sections.mapNotNull(::toScreenSection)
        )

    /**
     * Dispatches on the parsed type. A label unknown to ScreenSectionType gives null, as does any
     * sub-mapper that rejects its data, and mapScreen's mapNotNull then drops that section. The
     * when expression must be exhaustive, so adding an enum value forces a new branch here.
     */
    fun toScreenSection(from: ApiScreenSection): ScreenSection? {
        return when (ScreenSectionType.fromLabel(from.type)) {
            null -> null
            ScreenSectionType.HERO -> toScreenSectionHero(from)
            ScreenSectionType.BANNER_CAROUSEL -> toScreenSectionBannerCarousel(from)
            ScreenSectionType.BANNER_STACK -> toScreenSectionBannerStack(from)
            ScreenSectionType.ITEM_SETS -> toScreenSectionItemSets(from)
            ScreenSectionType.PRODUCT_GRID -> toScreenSectionProductGrid(from)
            ScreenSectionType.ONBOARDING_INTRO -> toScreenSectionOnboardingIntro(from)
            ScreenSectionType.SEARCH_BOX -> toScreenSectionSearchBox(from)
            ScreenSectionType.CATEGORY_LIST -> toScreenSectionCategoryList(from)
        }
    }

    /**
     * A header exists only when a title or a deeplink is set. A label or accessibility label alone
     * does not create one: with title and deeplink both null and a label set, the result is null.
     */
    private fun toScreenSectionHeader(from: ApiScreenSection): ScreenSectionHeader? =
        from.run {
            if (title != null || deeplink != null)
                ScreenSectionHeader(id, tracking_id, title, deeplink, label, accessibility_label)
            else
                null
        }

    /**
     * Returns null when elements is null or empty. Elements without a vertical banner image are
     * dropped. If every element is dropped, the hero is still built with an empty list, because
     * the non-empty check runs before filtering.
     */
    fun toScreenSectionHero(from: ApiScreenSection): ScreenSectionHero? =
        from.run {
            elements
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull {
                    // The vertical banner image is the one required field; all other image, video
                    // and stream URLs may be null.
                    if (it.vertical_banner_image_url != null) {
                        ScreenSectionHero.Element(
                            it.tracking_id,
                            it.accessibility_label,
                            it.deeplink,
                            it.label,
                            it.vertical_banner_image_url!!,
                            it.vertical_banner_video_url,
                            it.vertical_background_image_url,
                            it.horizontal_banner_image_url,
                            it.horizontal_banner_video_url,
                            it.horizontal_background_image_url,
                            it.stream_url)
                    } else {
                        null
                    }
                }
                ?.let {
                    ScreenSectionHero(
                        toScreenSectionHeader(from),
                        tracking_id,
                        it)
                }
        }

    /**
     * A missing elements list gives null. An empty list, or one whose elements all lack a tracking
     * id, deeplink or banner URL, still yields a carousel with no elements.
     */
    fun toScreenSectionBannerCarousel(from: ApiScreenSection): ScreenSectionBannerCarousel? {
        val elements = from.elements ?: return null
        val mappedElements = ArrayList<ScreenSectionBannerCarousel.Element>()
        // The values are read into local vals so that the null checks smart-cast them to non-null
        // for the Element constructor.
        elements.forEach { element ->
            val trackingId = element.tracking_id
            val deeplink = element.deeplink
            val bannerUrl = element.banner_url
            if (trackingId != null && deeplink != null && bannerUrl != null) {
                mappedElements.add(ScreenSectionBannerCarousel.Element(
                    trackingId,
                    element.accessibility_label,
                    deeplink,
                    bannerUrl,
                ))
            }
        }
        return ScreenSectionBannerCarousel(
            toScreenSectionHeader(from),
            from.tracking_id,
            mappedElements,
        )
    }

    /**
     * Uses the same filtering as the carousel: an element is kept only when its tracking id,
     * deeplink and banner URL are all present.
     */
    fun toScreenSectionBannerStack(from: ApiScreenSection): ScreenSectionBannerStack? {
        val elements = from.elements ?: return null
        val mappedElements = ArrayList<ScreenSectionBannerStack.Element>()
        elements.forEach { element ->
            val trackingId = element.tracking_id
            val deeplink = element.deeplink
            val bannerUrl = element.banner_url
            if (trackingId != null && deeplink != null && bannerUrl != null) {
                mappedElements.add(ScreenSectionBannerStack.Element(
                    trackingId,
                    element.accessibility_label,
                    deeplink,
                    bannerUrl,
                ))
            }
        }
        return ScreenSectionBannerStack(
            toScreenSectionHeader(from),
            from.tracking_id,
            mappedElements,
        )
    }

    /**
     * A null products list drops the section, while an empty list keeps it. Products go through
     * mapProduct.
     */
    fun toScreenSectionProductGrid(from: ApiScreenSection): ScreenSectionProductGrid? {
        val products = from.products ?: return null
        return ScreenSectionProductGrid(
            toScreenSectionHeader(from),
            from.tracking_id,
            products.map(::mapProduct),
        )
    }

    /**
     * A missing elements list gives null; otherwise the section is returned even if no element
     * passes the check below.
     */
    fun toScreenSectionItemSets(from: ApiScreenSection): ScreenSectionItemSets? {
        val elements = from.elements ?: return null

        val mappedElements = ArrayList<ScreenSectionItemSets.Element>()
        elements.forEach { element ->
            val trackingId = element.tracking_id
            val deeplink = element.deeplink
            val label = element.label
            val bannerUrl = element.banner_url

            // Requires a label as a fourth field besides those the banner sections need. is_club
            // is nullable, and the comparison with true maps both null and false to false.
            if (trackingId != null && deeplink != null && label != null && bannerUrl != null) {
                mappedElements.add(ScreenSectionItemSets.Element(
                    trackingId,
                    element.accessibility_label,
                    deeplink,
                    label,
                    element.label_color,
                    bannerUrl,
                    element.is_club == true,
                ))
            }
        }
        return ScreenSectionItemSets(
            toScreenSectionHeader(from),
            from.tracking_id,
            mappedElements,
        )
    }

    /**
     * Only the first element is read. The section is dropped when elements is null or empty, or
     * when the first element has no text.
     */
    fun toScreenSectionOnboardingIntro(from: ApiScreenSection): ScreenSectionOnboardingIntro? {
        val elements = from.elements ?: return null

        val firstElement = elements.firstOrNull() ?: return null
        val text = firstElement.text ?: return null
        // The banners reuse the carousel element type but take image_url instead of banner_url,
        // and each needs a tracking id, deeplink and image URL.
        val bannerElements = ArrayList<ScreenSectionBannerCarousel.Element>()
        firstElement.banners.forEach { element ->
            val trackingId = element.tracking_id
            val deeplink = element.deeplink
            val imageUrl = element.image_url
            if (trackingId != null && deeplink != null && imageUrl != null) {
                bannerElements.add(ScreenSectionBannerCarousel.Element(
                    trackingId,
                    element.accessibility_label,
                    deeplink,
                    imageUrl,
                ))
            }
        }
        // The nested carousel has no header of its own and shares the section's tracking id. It
        // may be empty while the section is still returned.
        val mappedBannerElements = ScreenSectionBannerCarousel(
            header = null,
            trackingId = from.tracking_id,
            elements = bannerElements
        )
        return ScreenSectionOnboardingIntro(
            header = toScreenSectionHeader(from),
            trackingId = from.tracking_id,
            text = text,
            screenSectionBannerCarousel = mappedBannerElements
        )
    }

    /**
     * It needs no content, so it is the only section mapper that never returns null. It carries
     * just the optional header and the tracking id.
     */
    fun toScreenSectionSearchBox(from: ApiScreenSection): ScreenSectionSearchBox {
        return ScreenSectionSearchBox(
            toScreenSectionHeader(from),
            from.tracking_id,
        )
    }

    /**
     * Both the regular and the club category lists must be present. If either is null the section
     * is dropped; empty lists are kept, and each category goes through toCategory.
     */
    fun toScreenSectionCategoryList(from: ApiScreenSection): ScreenSectionCategoryList? {
        val categories = from.categories
        val clubCategories = from.clubCategories
        if (categories == null || clubCategories == null) {
            return null
        }
        return ScreenSectionCategoryList(
            toScreenSectionHeader(from),
            from.tracking_id,
            categories.map(::toCategory),
            clubCategories.map(::toCategory),
        )
    }
}
