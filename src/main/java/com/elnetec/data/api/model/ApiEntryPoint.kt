package com.elnetec.data.api.model

import json.JsonName
import json.Navigator

class ApiEntryPoint(
  @field:JsonName(name = "self") var linkSelf: String = "",
  @field:JsonName(name = "app:activation-methods") var linkActivationMethods: String = "",
  @field:JsonName(name = "app:algolia") var linkAlgoliaSearchContext: String = "",
  @field:JsonName(name = "app:config") var linkAppConfig: String = "",
  @field:JsonName(name = "app:audiobook") var linkAudiobookOfId: String = "",
  @field:JsonName(name = "app:catalog-content-languages") var linkCatalogContentLangs: String = "",
  @field:JsonName(name = "app:category-list") var linkCategories: String = "",
  @field:JsonName(name = "app:category") var linkCategoryOfId: String = "",
  @field:JsonName(name = "app:commands") var linkCommands: String = "",
  @field:JsonName(name = "app:cycle") var linkCycleOfId: String = "",
  @field:JsonName(name = "app:favourite-list") var linkFavourites: String = "",
  @field:JsonName(name = "app:homescreen") var linkHomescreen: String = "",
  @field:JsonName(name = "app:inbox") var linkInbox: String = "",
  @field:JsonName(name = "app:license-channels") var linkLicenseChannels: String = "",
  @field:JsonName(name = "app:me") var linkMe: String = "",
  @field:JsonName(name = "app:player") var linkPlayer: String = "",
  @field:JsonName(name = "app:playback-progress-list") var linkPlaybackProgresses: String = "",
  @field:JsonName(name = "app:playback-progress") var linkPlaybackProgressOfId: String = "",
  @field:JsonName(name = "app:podcast") var linkPodcastOfId: String = "",
  @field:JsonName(name = "app:product") var linkProductOfId: String = "",
  @field:JsonName(name = "app:audiobook-media") var linkMediaOfId: String = "",
  @field:JsonName(name = "app:ratings") var linkRatings: String = "",
  @field:JsonName(name = "app:recently-played") var linkRecentlyPlayed: String = "",
  @field:JsonName(name = "app:recommended-after-list") var linkRecommendedAfter: String = "",
  @field:JsonName(name = "app:shelf") var linkShelf: String = "",
  @field:JsonName(name = "app:shelf-cycles") var linkShelfCycles: String = "",
  @field:JsonName(name = "app:subscription") var linkSubscription: String = "",
  @field:JsonName(name = "app:toc") var linkToc: String = "",
  @field:JsonName(name = "app:track-list") var linkTracks: String = "",
  @field:JsonName(name = "app:review-list") var linkProductReviewListOfId: String = "",
  @field:JsonName(name = "app:user-product-review") var linkUserReviewOfId: String = "",
  @field:JsonName(name = "app:screen:home") var linkScreenHome: String = "",
  @field:JsonName(name = "app:visitor") var linkVisitor: String = ""
) : Navigator<ApiEntryPoint>
