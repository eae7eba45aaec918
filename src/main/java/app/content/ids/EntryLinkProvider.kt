package app.content.ids

import app.auth2.UserSession
import app.ext.toSingleJust
import app.platform.UrlParamRewriter
import app.repository.EntryPointRepository
import yd.v_2

/**
 * Builds request URLs from link templates on the cached entry point or the current user. Several
 * templates take the access token as the "{catalog}" value.
 */
class EntryLinkProvider(
	private val entryPointRepository: EntryPointRepository,
	private val urlHelper: UrlParamRewriter,
	private val userManager: UserSession
) : ContentIdSource {

	/**
	 * Throws NullPointerException if accessToken is null. Because it runs inside the mapping step,
	 * it throws only when the mapping runs, not when a fetch method is called.
	 */
	private fun addCatalogId(url: String) = urlHelper.withCatalogId(url, userManager.accessToken!!)

	private fun addLanguages(url: String) = urlHelper.withPreferredLanguages(url, userManager.permissions!!)

	override fun fetchAudiobookCover(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.y {
			// String.replace swaps every occurrence of each placeholder. A placeholder missing
			// from the template is left as is. For example, "c/{catalog}/a/{audiobook}" with token
			// "t" and id "42" becomes "c/t/a/42".
			it.linkMediaOfId
				.replace("{catalog}", userManager.accessToken!!)
				.replace("{audiobook}", audiobookId)
		}

	override fun fetchAudiobookDescription(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkLicenseChannels.replace("{audiobook}", audiobookId) }
		.y(::addCatalogId)

	override fun fetchFeaturedList(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkInbox };

	override fun fetchAudiobookChapters(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkAudiobookOfId.replace("{id}", audiobookId) }
		.y(::addCatalogId)

	override fun fetchProductDetails(productId: String) = entryPointRepository
		.getEntryPoint(false)
		.y {
			it.linkProductReviewListOfId
				.replace("{catalog}", userManager.accessToken!!)
				.replace("{product}", productId)
		}

	/**
	 * The catalog id is added before the preferred languages, so both are applied to the category
	 * link in that order.
	 */
	override fun fetchHome() = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkCategories }
		.y(::addCatalogId)
		.y(::addLanguages)

	override fun fetchProductReviews(productId: String) = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkProductOfId.replace("{id}", productId) }
		.y(::addCatalogId)

	/**
	 * Unlike the entry-point methods, `user!!` is evaluated when this method is called. A null
	 * user throws here, before any chain is returned.
	 */
	override fun fetchCategories() = userManager
		.user!!
		.toSingleJust()
		.y { it.linkAssociatedDevices }

	override fun fetchTopCharts(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkAppConfig };

	override fun fetchSubscriptionCycle(cycleId: String) = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkCycleOfId.replace("{id}", cycleId) }
		.y(::addCatalogId)

	override fun fetchGenres() = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkPlayer }

	override fun fetchNewReleases() = userManager
		.user!!
		.toSingleJust()
		.y { it.linkCalvoLio }
		.y(::addLanguages)

	override fun fetchPromotions(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkFavourites };

	/**
	 * Only "{catalog}" is filled here; no other placeholder in this link is replaced.
	 */
	override fun fetchBanners() = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkCatalogContentLangs.replace("{catalog}", userManager.accessToken!!) }

	override fun fetchPopular(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkShelf };

	override fun fetchRecommended(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkActivationMethods };

	override fun fetchAudiobookSamples(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkPlaybackProgressOfId.replace("{audiobook}", audiobookId) }

	override fun fetchAuthors(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkRatings };

	override fun fetchPodcastEpisodes(podcastId: String): v_2<String> = entryPointRepository
		.getEntryPoint(false)
		.y { it.linkPodcastOfId.replace("{id}", podcastId) }
		.y(::addCatalogId)

	override fun fetchNarrators(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkMe };

	override fun fetchSearchSuggestions(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkHomescreen };

	override fun fetchLanguages(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkScreenHome };

	override fun fetchSeries(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkVisitor };

	override fun fetchCollections(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkShelfCycles };

	override fun fetchTags(): v_2<String> = userManager.user!!.toSingleJust().y { it.linkFeatures };

	override fun fetchAudiobookReviews(audiobookId: String): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkRecommendedAfter.replace("{id}", audiobookId) };

	override fun fetchOffers(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkAlgoliaSearchContext };

	override fun fetchBestsellers(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkRecentlyPlayed };

	override fun fetchEditorsPicks(): v_2<String> = entryPointRepository.getEntryPoint(false).y { it.linkPlaybackProgresses };

	override fun fetchProductPrice(productId: String): v_2<String> = userManager.user!!.toSingleJust().y { it.linkUserProductReview.replace("{product}", productId) };

	override fun fetchSubscriptions(): v_2<String> = userManager.user!!.toSingleJust().y { it.linkClubAudiobookList };

	companion object
}
