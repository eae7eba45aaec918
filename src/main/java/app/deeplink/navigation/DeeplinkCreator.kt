/*
 * Declares builders for deeplink URL strings: one factory per supported destination, plus a
 * general createDeeplink that takes a destination, up to two arguments and optional scheme and
 * domain overrides.
 */
package app.deeplink.navigation

import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination

interface DeeplinkCreator {

    fun createShelfDeeplink(): String

    fun createAudiobookDeeplink(audiobookId: String): String

    fun createAddToFavouritesDeeplink(productId: String): String

    fun createActivateSubscriptionDeeplink(activationMethodId: String): String

    fun createProductListDeeplink(linkProductList: String, title: String): String

    fun createFavouritesDeeplink(): String

    fun createRateDeeplink(productId: String): String

    /**
     * Null scheme and domain let the implementation pick its defaults; arguments should match what
     * the destination requires.
     */
    fun createDeeplink(
        deeplinkMethod: DeeplinkDestination,
        arg1: String? = null,
        arg2: String? = null,
        deeplinkScheme: String? = null,
        deeplinkDomain: String? = null
    ): String

    fun createReviewsDeeplink(productId: String): String

    fun createPlayerDeeplink(audiobookId: String): String

    fun createAttachmentDeeplink(audiobookId: String, attachmentId: String): String

    fun createLoginKidsCodeDeeplink(code: String): String

    fun createBuyOneOffDeeplink(audiobookId: String): String

    fun createAddKidsDeviceDeeplink(): String

    fun createCategoryDeeplink(categoryId: String): String

    /**
     * Picks the destination from the product type and builds the link for it.
     */
    fun createProductDeeplink(productType: ProductType, productId: String): String
}
