/*
 * Declares how each API response model is converted into its in-memory entity, with one method per
 * model: each takes the API object and returns the matching entity. Most methods need only the API
 * object. Two methods need context the API model does not carry: media needs the owning audiobook
 * id, and a pack needs its PackType. mapExpirableUrl produces the download layer's ExpirableUrl
 * rather than a memory entity. mapPlaybackProgresses returns API model objects rather than
 * entities.
 */
package app.api.mapper

import com.elnetec.data.api.model.ApiActivationMethods
import com.elnetec.data.api.model.ApiAlgoliaSearchContext
import com.elnetec.data.api.model.ApiAppConfig
import com.elnetec.data.api.model.ApiAssociatedDevices
import com.elnetec.data.api.model.ApiAudiobook
import com.elnetec.data.api.model.ApiAudiobookLicenseChannels
import com.elnetec.data.api.model.ApiCategories
import com.elnetec.data.api.model.ApiContentLangs
import com.elnetec.data.api.model.ApiEntryPoint
import com.elnetec.data.api.model.ApiExpirableUrl
import com.elnetec.data.api.model.ApiFeatures
import com.elnetec.data.api.model.ApiHome
import com.elnetec.data.api.model.ApiInboxPage
import com.elnetec.data.api.model.ApiMedia
import com.elnetec.data.api.model.ApiPack
import com.elnetec.data.api.model.ApiPlaybackProgress
import com.elnetec.data.api.model.ApiPlaybackProgressesPage
import com.elnetec.data.api.model.ApiProduct
import com.elnetec.data.api.model.ApiProductReview
import com.elnetec.data.api.model.ApiProductReviewsPage
import com.elnetec.data.api.model.ApiProductsPage
import com.elnetec.data.api.model.ApiRatingsPage
import com.elnetec.data.api.model.ApiRecentlyPlayed
import com.elnetec.data.api.model.ApiRecommendedAfter
import com.elnetec.data.api.model.ApiScreen
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.api.model.ApiVisitor
import com.elnetec.data.memory.entity.ActivationMethods
import com.elnetec.data.memory.entity.AlgoliaSearchContext
import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.data.memory.entity.AssociatedDevices
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import com.elnetec.data.memory.entity.Categories
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.data.memory.entity.EntryPoint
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
import com.elnetec.data.memory.entity.Token
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.entity.Visitor
import com.elnetec.data.memory.entity.enums.PackType
import app.download2.ExpirableUrl

/**
 * Callers depend only on these signatures, so a change to a return type here affects every caller
 * that stores or reads that entity.
 */
interface ApiEntityMapper {
    /**
     * The result is the download layer's ExpirableUrl type, not a class from the memory entity
     * package.
     */
    fun mapExpirableUrl(from: ApiExpirableUrl): ExpirableUrl

    fun mapAudiobook(from: ApiAudiobook): Audiobook

    fun mapToken(from: ApiToken): Token

    fun mapAssociatedDevices(from: ApiAssociatedDevices): AssociatedDevices

    fun mapContentLangs(from: ApiContentLangs): ContentLangs

    fun mapAppConfig(from: ApiAppConfig): AppConfig

    /**
     * Page-shaped API responses here and in the other page methods map to page-shaped entities,
     * not to flat lists.
     */
    fun mapInboxPage(from: ApiInboxPage): InboxPage

    fun mapProduct(from: ApiProduct): Product

    fun mapActivationMethods(from: ApiActivationMethods): ActivationMethods

    fun mapUser(from: ApiUser): User

    fun mapProductReviewsPage(from: ApiProductReviewsPage): ProductReviewsPage

    fun mapRecentlyPlayed(from: ApiRecentlyPlayed): RecentlyPlayed

    fun mapFeatures(from: ApiFeatures): Features

    /**
     * audiobookId is passed in next to the API media, so the caller must already know which
     * audiobook the media belongs to.
     */
    fun mapMedia(from: ApiMedia, audiobookId: String): Media

    fun mapProductsPage(from: ApiProductsPage): ProductsPage

    fun mapScreen(from: ApiScreen): Screen

    /**
     * Takes a ratings page model but returns a Ratings entity, not a page entity.
     */
    fun mapRatings(from: ApiRatingsPage): Ratings

    /**
     * packType comes from the caller rather than from ApiPack, so the same API pack can be mapped
     * under whichever type the caller gives.
     */
    fun mapPack(from: ApiPack, packType: PackType): Pack

    fun mapEntryPoint(from: ApiEntryPoint): EntryPoint

    fun mapHome(from: ApiHome): Home

    fun mapAudiobookLicenseChannels(from: ApiAudiobookLicenseChannels): AudiobookLicenseChannels

    fun mapRecommendedAfter(from: ApiRecommendedAfter): RecommendedAfter

    fun mapAlgoliaSearchContext(from: ApiAlgoliaSearchContext): AlgoliaSearchContext

    fun mapProductReview(from: ApiProductReview): ProductReview

    /**
     * A page goes in and a list of ApiPlaybackProgress items comes out, so callers of this method
     * keep working with API model objects.
     */
    fun mapPlaybackProgresses(from: ApiPlaybackProgressesPage): List<ApiPlaybackProgress>

    fun mapCategories(from: ApiCategories): Categories

    fun mapVisitor(from: ApiVisitor): Visitor
}
