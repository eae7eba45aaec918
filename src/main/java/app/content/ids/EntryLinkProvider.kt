/*
 * Builds the URL strings behind content requests, each returned as a Single. Most methods take one
 * link template from the entry point that entryPointRepository.getEntryPoint(false) emits, while a
 * few take it from the session's current user instead. Placeholders such as {id}, {audiobook},
 * {product} and {catalog} are filled by plain string replacement with the caller's id or the
 * session access token. Some results then pass through UrlParamRewriter to add catalog or language
 * parameters. The session's token, permissions and user must be set before these calls, since each
 * is read with !!.
 */
package app.content.ids

import app.auth2.UserSession
import app.ext.toSingleJust
import app.platform.UrlParamRewriter
import app.repository.EntryPointRepository
import io.reactivex.Single

class EntryLinkProvider(
	private val entryPointRepository: EntryPointRepository,
	private val urlHelper: UrlParamRewriter,
	private val userManager: UserSession
) : ContentIdSource {

	/**
	 * Reads the access token only when the map step runs, so a null token fails the Single with a
	 * NullPointerException instead of throwing at call time.
	 */
	private fun addCatalogId(url: String) = urlHelper.withCatalogId(url, userManager.accessToken!!)

	/**
	 * Works like addCatalogId, but passes the session permissions to withPreferredLanguages, with
	 * the same deferred null failure.
	 */
	private fun addLanguages(url: String) = urlHelper.withPreferredLanguages(url, userManager.permissions!!)

	override fun fetchAudiobookCover(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.map {
			// Each replace swaps every occurrence of its placeholder, and a placeholder missing
			// from the template leaves the string unchanged; for example, audiobookId "42" turns
			// each "{audiobook}" into "42".
			it.linkMediaOfId
				.replace("{catalog}", userManager.accessToken!!)
				.replace("{audiobook}", audiobookId)
		}

	override fun fetchAudiobookDescription(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkLicenseChannels.replace("{audiobook}", audiobookId) }
		.map(::addCatalogId)

	override fun fetchFeaturedList(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkInbox };

	override fun fetchAudiobookChapters(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkAudiobookOfId.replace("{id}", audiobookId) }
		.map(::addCatalogId)

	override fun fetchProductDetails(productId: String) = entryPointRepository
		.getEntryPoint(false)
		.map {
			it.linkProductReviewListOfId
				.replace("{catalog}", userManager.accessToken!!)
				.replace("{product}", productId)
		}

	/**
	 * The catalog id is added before the languages, so the language rewrite receives a URL that
	 * already carries the catalog parameter.
	 */
	override fun fetchHome() = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkCategories }
		.map(::addCatalogId)
		.map(::addLanguages)

	override fun fetchProductReviews(productId: String) = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkProductOfId.replace("{id}", productId) }
		.map(::addCatalogId)

	/**
	 * Unlike the entry-point methods, user!! is evaluated as soon as this method is called, so a
	 * missing user throws here before any Single exists.
	 */
	override fun fetchCategories() = userManager
		.user!!
		.toSingleJust()
		.map { it.linkAssociatedDevices }

	override fun fetchTopCharts(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkAppConfig };

	override fun fetchSubscriptionCycle(cycleId: String) = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkCycleOfId.replace("{id}", cycleId) }
		.map(::addCatalogId)

	override fun fetchGenres() = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkPlayer }

	override fun fetchNewReleases() = userManager
		.user!!
		.toSingleJust()
		.map { it.linkCalvoLio }
		.map(::addLanguages)

	override fun fetchPromotions(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkFavourites };

	/**
	 * Only the catalog placeholder is filled here, and no UrlParamRewriter step follows.
	 */
	override fun fetchBanners() = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkCatalogContentLangs.replace("{catalog}", userManager.accessToken!!) }

	override fun fetchPopular(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkShelf };

	override fun fetchRecommended(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkActivationMethods };

	/**
	 * The id is substituted, but unlike fetchAudiobookChapters no catalog parameter is added
	 * afterwards.
	 */
	override fun fetchAudiobookSamples(audiobookId: String) = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkPlaybackProgressOfId.replace("{audiobook}", audiobookId) }

	override fun fetchAuthors(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkRatings };

	override fun fetchPodcastEpisodes(podcastId: String): Single<String> = entryPointRepository
		.getEntryPoint(false)
		.map { it.linkPodcastOfId.replace("{id}", podcastId) }
		.map(::addCatalogId)

	override fun fetchNarrators(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkMe };

	override fun fetchSearchSuggestions(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkHomescreen };

	override fun fetchLanguages(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkScreenHome };

	override fun fetchSeries(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkVisitor };

	override fun fetchCollections(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkShelfCycles };

	override fun fetchTags(): Single<String> = userManager.user!!.toSingleJust().map { it.linkFeatures };

	override fun fetchAudiobookReviews(audiobookId: String): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkRecommendedAfter.replace("{id}", audiobookId) };

	override fun fetchOffers(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkAlgoliaSearchContext };

	override fun fetchBestsellers(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkRecentlyPlayed };

	override fun fetchEditorsPicks(): Single<String> = entryPointRepository.getEntryPoint(false).map { it.linkPlaybackProgresses };

	/**
	 * The product placeholder is filled in a link read from the current user rather than from the
	 * entry point.
	 */
	override fun fetchProductPrice(productId: String): Single<String> = userManager.user!!.toSingleJust().map { it.linkUserProductReview.replace("{product}", productId) };

	override fun fetchSubscriptions(): Single<String> = userManager.user!!.toSingleJust().map { it.linkClubAudiobookList };

	companion object
}
