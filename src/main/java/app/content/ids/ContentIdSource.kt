/*
 * Declares how catalogue content is loaded as raw strings: each method returns an RxJava Single,
 * so every request yields exactly one String or one error.
 */
package app.content.ids

import io.reactivex.Single

/**
 * Some methods are keyed by a product, audiobook, podcast or cycle id, and the rest take no
 * argument and load whole lists such as charts, genres or the home feed; nothing here fixes how
 * the returned string is encoded.
 */
interface ContentIdSource {
    fun fetchProductDetails(productId: String): Single<String>
    fun fetchProductPrice(productId: String): Single<String>
    fun fetchProductReviews(productId: String): Single<String>
    fun fetchAudiobookDescription(audiobookId: String): Single<String>
    fun fetchAudiobookReviews(audiobookId: String): Single<String>
    fun fetchAudiobookCover(audiobookId: String): Single<String>
    fun fetchAudiobookChapters(audiobookId: String): Single<String>
    fun fetchAudiobookSamples(audiobookId: String): Single<String>
    fun fetchPodcastEpisodes(podcastId: String): Single<String>
    fun fetchSubscriptionCycle(cycleId: String): Single<String>
    fun fetchPromotions(): Single<String>
    fun fetchOffers(): Single<String>
    fun fetchBanners(): Single<String>
    fun fetchRecommended(): Single<String>
    fun fetchPopular(): Single<String>
    fun fetchBestsellers(): Single<String>
    fun fetchTopCharts(): Single<String>
    fun fetchNewReleases(): Single<String>
    fun fetchEditorsPicks(): Single<String>
    fun fetchAuthors(): Single<String>
    fun fetchNarrators(): Single<String>
    fun fetchSeries(): Single<String>
    fun fetchGenres(): Single<String>
    fun fetchCategories(): Single<String>
    fun fetchLanguages(): Single<String>
    fun fetchCollections(): Single<String>
    fun fetchFeaturedList(): Single<String>
    fun fetchTags(): Single<String>
    fun fetchSearchSuggestions(): Single<String>
    fun fetchSubscriptions(): Single<String>
    fun fetchHome(): Single<String>
}
