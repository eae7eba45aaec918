/*
 * Holds the API root resource's link targets as plain strings, with one property for each HAL link
 * relation. A HAL reader using the @HalLink names fills the field whose name matches a relation in
 * the response. Any relation missing from the response leaves its field at the empty-string
 * default. The class stores links only, with no embedded resources or other state.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and each property is a var so it can be set after construction. The self-typed HalResource
 * marker ties the class to its own type.
 */
class ApiEntryPoint(
  @field:HalLink(name = "self") var linkSelf: String = "",
  @field:HalLink(name = "app:activation-methods") var linkActivationMethods: String = "",
  @field:HalLink(name = "app:algolia") var linkAlgoliaSearchContext: String = "",
  @field:HalLink(name = "app:config") var linkAppConfig: String = "",
  @field:HalLink(name = "app:audiobook") var linkAudiobookOfId: String = "",
  @field:HalLink(name = "app:catalog-content-languages") var linkCatalogContentLangs: String = "",
  @field:HalLink(name = "app:category-list") var linkCategories: String = "",
  @field:HalLink(name = "app:category") var linkCategoryOfId: String = "",
  @field:HalLink(name = "app:commands") var linkCommands: String = "",
  @field:HalLink(name = "app:cycle") var linkCycleOfId: String = "",
  @field:HalLink(name = "app:favourite-list") var linkFavourites: String = "",
  @field:HalLink(name = "app:homescreen") var linkHomescreen: String = "",
  @field:HalLink(name = "app:inbox") var linkInbox: String = "",
  @field:HalLink(name = "app:license-channels") var linkLicenseChannels: String = "",
  @field:HalLink(name = "app:me") var linkMe: String = "",
  @field:HalLink(name = "app:player") var linkPlayer: String = "",
  @field:HalLink(name = "app:playback-progress-list") var linkPlaybackProgresses: String = "",
  @field:HalLink(name = "app:playback-progress") var linkPlaybackProgressOfId: String = "",
  @field:HalLink(name = "app:podcast") var linkPodcastOfId: String = "",
  @field:HalLink(name = "app:product") var linkProductOfId: String = "",
  @field:HalLink(name = "app:audiobook-media") var linkMediaOfId: String = "",
  @field:HalLink(name = "app:ratings") var linkRatings: String = "",
  @field:HalLink(name = "app:recently-played") var linkRecentlyPlayed: String = "",
  @field:HalLink(name = "app:recommended-after-list") var linkRecommendedAfter: String = "",
  @field:HalLink(name = "app:shelf") var linkShelf: String = "",
  @field:HalLink(name = "app:shelf-cycles") var linkShelfCycles: String = "",
  @field:HalLink(name = "app:subscription") var linkSubscription: String = "",
  @field:HalLink(name = "app:toc") var linkToc: String = "",
  @field:HalLink(name = "app:track-list") var linkTracks: String = "",
  @field:HalLink(name = "app:review-list") var linkProductReviewListOfId: String = "",
  @field:HalLink(name = "app:user-product-review") var linkUserReviewOfId: String = "",
  @field:HalLink(name = "app:screen:home") var linkScreenHome: String = "",
  @field:HalLink(name = "app:visitor") var linkVisitor: String = ""
) : HalResource<ApiEntryPoint>
