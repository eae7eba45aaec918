package app.deeplink.navigation

import app.ext.urlEncode
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination

class DeeplinkCreatorImpl(private val deeplinkDomainProvider: DeeplinkDomainProvider) : DeeplinkCreator {

    override fun createShelfDeeplink() = createDeeplink(
        deeplinkMethod = DeeplinkDestination.SHELF
    )

    override fun createAudiobookDeeplink(audiobookId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.AUDIOBOOK,
        arg1 = audiobookId
    )

    override fun createAddToFavouritesDeeplink(productId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.ADD_PRODUCT_TO_FAVOURITES,
        arg1 = productId
    )

    override fun createActivateSubscriptionDeeplink(activationMethodId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.ACTIVATE_SUBSCRIPTION_METHOD,
        arg1 = activationMethodId
    )

    override fun createProductListDeeplink(linkProductList: String, title: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.PRODUCT_LIST,
        arg1 = linkProductList,
        arg2 = title
    )

    override fun createFavouritesDeeplink() = createDeeplink(
        deeplinkMethod = DeeplinkDestination.FAVOURITES
    )

    override fun createRateDeeplink(productId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.RATE,
        arg1 = productId
    )

    override fun createDeeplink(
        deeplinkMethod: DeeplinkDestination,
        arg1: String?,
        arg2: String?,
        deeplinkScheme: String?,
        deeplinkDomain: String?
    ): String {
        val deeplink = StringBuilder()

        // A null scheme falls back to https, and a null domain falls back to the provider's host,
        // read at call time.
        val finalScheme = deeplinkScheme ?: "https"
        deeplink.append("$finalScheme://")

        val finalDomain = deeplinkDomain ?: deeplinkDomainProvider.host
        deeplink.append(finalDomain)

        deeplink.append("/${deeplinkMethod.methodLabel}")

        if (deeplinkMethod.requiresArg1) {
            val finalArg1 = if (deeplinkMethod.argsAreEncoded) arg1!!.urlEncode() else arg1
            deeplink.append("/$finalArg1")
        }

        if (deeplinkMethod.requiresArg2) {
            val finalArg2 = if (deeplinkMethod.argsAreEncoded) arg2!!.urlEncode() else arg2
            deeplink.append("/$finalArg2")
        }

        return deeplink.toString()
    }

    override fun createReviewsDeeplink(productId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.REVIEWS,
        arg1 = productId
    )

    override fun createPlayerDeeplink(audiobookId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.PLAYER,
        arg1 = audiobookId
    )

    override fun createAttachmentDeeplink(audiobookId: String, attachmentId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.ATTACHMENT,
        arg1 = audiobookId,
        arg2 = attachmentId
    )

    /**
     * Passes a fixed domain that overrides the provider host; the scheme stays https.
     */
    override fun createLoginKidsCodeDeeplink(code: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.LOGIN_KIDS_CODE,
        arg1 = code,
        deeplinkDomain = "junior.shortcut.example"
    )

    override fun createBuyOneOffDeeplink(audiobookId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.BUY_ONE_OFF,
        arg1 = audiobookId
    )

    override fun createAddKidsDeviceDeeplink() = createDeeplink(
        deeplinkMethod = DeeplinkDestination.ADD_KIDS_DEVICE,
        deeplinkDomain = "shortcut.example"
    )

    override fun createCategoryDeeplink(categoryId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.CATEGORY,
        arg1 = categoryId
    )

    /**
     * The when has no else branch, so adding a ProductType value requires a new branch here;
     * audiobooks reuse createAudiobookDeeplink.
     */
    override fun createProductDeeplink(productType: ProductType, productId: String) = when (productType) {
        ProductType.AUDIOBOOK -> createAudiobookDeeplink(productId)
        ProductType.PODCAST -> createPodcastDeeplink(productId)
        ProductType.CYCLE -> createCycleDeeplink(productId)
    }

    /**
     * Not declared in DeeplinkCreator, so callers using the interface reach it only through
     * createProductDeeplink.
     */
    fun createCycleDeeplink(cycleId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.CYCLE,
        arg1 = cycleId
    )

    /**
     * Like createCycleDeeplink, this is outside the interface.
     */
    fun createPodcastDeeplink(podcastId: String) = createDeeplink(
        deeplinkMethod = DeeplinkDestination.PODCAST,
        arg1 = podcastId
    )
}
