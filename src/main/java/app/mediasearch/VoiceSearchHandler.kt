/*
 * Turns a voice search into playback of one audiobook. handle picks a match rule from the media
 * focus. findAndPlayFirstMatch then searches stored products, then network results with that rule,
 * then takes any network audiobook, and asks the device-sync use case to play the first hit with
 * the given autoPlayWhenReady. Starting a new search disposes the previous one, so only the latest
 * request can start playback.
 */
package app.mediasearch

import app.cache.ProductStore
import app.ext.filterPresentFlowable
import app.ext.subscribeCompletableLogged
import app.ext.subscribeCompletableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.toOptional
import app.repository2.SearchResultPage
import app.usecase.DeviceSyncUseCase
import app.usecase.ToggleFavouriteUseCase
import app.usecase.playAudiobook
import app.usecase.searchProducts
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import io.reactivex.disposables.Disposable
import timber.log.Timber
import io.reactivex.Single

class VoiceSearchHandler(
    private val schedulersProvider: SchedulersProvider,
    private val productStore: ProductStore,
    private val searchInteractor: ToggleFavouriteUseCase,
    private val setPlaylistAudiobookIdInteractor: DeviceSyncUseCase
) {
    /**
     * The latest search-and-play chain; it stays null until a request arrives whose chosen field
     * is non-null.
     */
    private var currentSubscription: Disposable? = null

    fun handle(voiceSearch: VoiceSearch, autoPlayWhenReady: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("handle [voiceSearch: $voiceSearch]")
        }

        // Album, playlist and audio focus all match the album field against product names, artist
        // focus matches the artist field against the description, and any other focus, including
        // null, uses the free query.
        when (voiceSearch.mediaFocus) {
            "vnd.android.cursor.item/album" -> {
                playAlbum(voiceSearch, autoPlayWhenReady)
            }
            "vnd.android.cursor.item/artist" -> {
                playArtist(voiceSearch, autoPlayWhenReady)
            }
            "vnd.android.cursor.item/playlist" -> {
                playAlbum(voiceSearch, autoPlayWhenReady)
            }
            "vnd.android.cursor.item/audio" -> {
                playAlbum(voiceSearch, autoPlayWhenReady)
            }
            else -> playQuery(voiceSearch, autoPlayWhenReady)
        }
    }

    private fun playAlbum(voiceSearch: VoiceSearch, autoPlayWhenReady: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("playAlbum [voiceSearch: $voiceSearch]")
        }
        // With no album the call returns silently, and an earlier search that is still running is
        // not cancelled.
        voiceSearch.album?.let {
            findAndPlayFirstMatch(it, autoPlayWhenReady, PlayAlbumFilter(it))
        }
    }

    private fun playArtist(voiceSearch: VoiceSearch, autoPlayWhenReady: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("playArtist [voiceSearch: $voiceSearch]")
        }
        voiceSearch.artist?.let {
            findAndPlayFirstMatch(it, autoPlayWhenReady, PlayArtistFilter(it))
        }
    }

    private fun playQuery(voiceSearch: VoiceSearch, autoPlayWhenReady: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("playQuery [voiceSearch: $voiceSearch]")
        }
        voiceSearch.query?.let {
            findAndPlayFirstMatch(it, autoPlayWhenReady, PlayQueryFilter(it))
        }
    }

    private fun findAndPlayFirstMatch(query: String, autoPlayWhenReady: Boolean, filter: Product.() -> Boolean) {
        // Cancels any earlier search still in flight, so an older result cannot start playback
        // after a newer request.
        currentSubscription?.dispose()
        currentSubscription = search(query, filter)
            .flatMapCompletable { setPlaylistAudiobookIdInteractor.playAudiobook(it.id, autoPlayWhenReady) }
            .subscribeCompletableOnAndObserveOn(schedulersProvider)
            .subscribeCompletableLogged({
                if (Timber.treeCount > 0) {
                    Timber.d("findAndPlayFirstMatch success")
                }
            }, {
                if (Timber.treeCount > 0) {
                    Timber.d("findAndPlayFirstMatch error, product not found or unreachable")
                }
            })
    }

    // Local matches first, then network matches with the filter, then any network audiobook
    private fun search(query: String, predicate: Product.() -> Boolean): Single<Product> {
        // Single.concat runs the three searches one after another, not in parallel, and an error
        // in one stage ends the chain before the later stages run. firstOrError takes the first
        // item that passes filterPresentFlowable and cancels the remaining sources. If no item
        // passes, it fails and reaches the error callback in findAndPlayFirstMatch.
        return Single.concat(searchLocal(predicate), searchNetwork(query, predicate), searchNetwork(query))
            .filterPresentFlowable()
            .firstOrError()
            .doOnSuccess(LogSearchResult)
    }

    /**
     * Scans every stored product and keeps the first audiobook that satisfies the predicate.
     */
    private fun searchLocal(predicate: Product.() -> Boolean): Single<Optional<Product>> {
        return productStore.getAllAsync()
            .map(FilterAudiobooks(predicate))
            .doOnSuccess(LogLocalSearchResult)
    }

    /**
     * With predicate null it takes the first audiobook on the result page whatever its name;
     * search uses this as the last-resort stage.
     */
    private fun searchNetwork(query: String, predicate: (Product.() -> Boolean)? = null): Single<Optional<Product>> {
        return searchInteractor.searchProducts(query)
            .map(PickFirstAudiobook(predicate))
            .doOnSuccess(LogNetworkSearchResult)
    }

    /**
     * Matches the artist text against the description, not the name, ignoring case, so "abc"
     * matches "ABC"; a null description never matches.
     */
    private class PlayArtistFilter(private val query: String) : (Product) -> Boolean {
        override fun invoke(product: Product): Boolean =
            product.description?.equals(query, ignoreCase = true) ?: false
    }

    private class PlayAlbumFilter(private val query: String) : (Product) -> Boolean {
        override fun invoke(product: Product): Boolean =
            product.name.equals(query, ignoreCase = true)
    }

    /**
     * Same exact, case-insensitive name rule as PlayAlbumFilter, so a partial query such as
     * "night" does not match "The Night".
     */
    private class PlayQueryFilter(private val query: String) : (Product) -> Boolean {
        override fun invoke(product: Product): Boolean =
            product.name.equals(query, ignoreCase = true)
    }

    private object LogSearchResult : (Product) -> Unit {
        override fun invoke(result: Product) {
            if (Timber.treeCount > 0) {
                Timber.d("search [result: $result]")
            }
        }

    }

    private object LogLocalSearchResult : (Optional<Product>) -> Unit {
        override fun invoke(result: Optional<Product>) {
            if (Timber.treeCount > 0) {
                Timber.d("searchLocal [result: $result]")
            }
        }
    }

    private object LogNetworkSearchResult : (Optional<Product>) -> Unit {
        override fun invoke(result: Optional<Product>) {
            if (Timber.treeCount > 0) {
                Timber.d("searchNetwork [result: $result]")
            }
        }
    }

    private class FilterAudiobooks(private val predicate: Product.() -> Boolean) : (List<Product>) -> Optional<Product> {
        override fun invoke(products: List<Product>): Optional<Product> {
            // The type filter runs before the predicate, so a non-audiobook with a matching name
            // is never picked.
            return products.filter { it.type == ProductType.AUDIOBOOK }
                .firstOrNull(predicate)
                .toOptional()
        }
    }

    private class PickFirstAudiobook(private val predicate: (Product.() -> Boolean)?) : (SearchResultPage) -> Optional<Product> {
        override fun invoke(result: SearchResultPage): Optional<Product> {
            return result.products.filter { it.type == ProductType.AUDIOBOOK }
                .let {
                    if (predicate != null) {
                        it.firstOrNull(predicate)
                    } else {
                        it.firstOrNull()
                    }.toOptional()
                }
        }
    }
}
