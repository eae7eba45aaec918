/*
 * Builds the list of downloaded audiobooks that can be cleared, emitted as a Single. Ids come from
 * the hosts of the stored download URIs. For each id, the product and its media info map are
 * loaded together and merged into a ClearDownloadedElement. Ids whose media info map is empty
 * yield an empty Optional, and the final filter drops them, so only audiobooks with media info
 * appear in the result.
 */
package app.usecase

import app.cache.DownloadedMediaStore
import app.download2.MediaInfoMap
import app.ext.parseUrl
import app.ext.zipListOfSingles
import app.optional.Optional
import app.optional.empty
import app.optional.getOrNull
import app.optional.toOptional
import com.elnetec.data.memory.entity.ClearDownloadedElement
import com.elnetec.data.memory.entity.Product
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class DownloadedAudiobooksProvider(
        private val downloadedMediaStore: DownloadedMediaStore,
        private val getProductInteractor: ProductsLoader,
        private val getAudiobookMediaInfosInteractor: LangsRepository
) : ClearDownloadedStore {

    override fun getResult(): Single<List<ClearDownloadedElement>> {
        // Reading the store inside fromCallable defers it until subscription, so each subscriber
        // sees the store as it is at that moment.
        return Single.fromCallable(::getDownloadedAudiobookIds)
                .flatMap { downloadedAudiobookIds ->
                    downloadedAudiobookIds
                            .map(::buildClearElement)
                            .zipListOfSingles()
                            .map(NonNullElementsMapper::nonNullFilter)
                }
    }

    /**
     * The audiobook id is the host part of each media URI, and entries whose URI gives no host are
     * skipped. distinct collapses several files of one audiobook: for example, two URIs with host
     * abc give the single id abc.
     */
    private fun getDownloadedAudiobookIds(): List<String> {
        return downloadedMediaStore
                .getAll()
                .mapNotNull { downloadEntry ->
                    downloadEntry.mediaUri.parseUrl()?.host
                }
                .distinct()
    }

    private fun buildClearElement(audiobookId: String): Single<Optional<ClearDownloadedElement>> {
        val mediaInfosObs = getAudiobookMediaInfosInteractor.singleOne(AudiobookMediaInfosRequest(audiobookId))
        // The product and the media infos load as two Singles zipped together, so if either one
        // fails, the zip fails for that id.
        return Single
                .zip(
                        getProductInteractor.getProductById(audiobookId),
                        mediaInfosObs,
                        BiFunction<Product, MediaInfoMap, Optional<ClearDownloadedElement>> { product, mediaInfoMap ->
                            createClearElement(audiobookId, product, mediaInfoMap)
                        }
                )
    }

    private fun createClearElement(audiobookId: String, product: Product, mediaInfos: MediaInfoMap): Optional<ClearDownloadedElement> =
            if (mediaInfos.isEmpty()) {
                empty()
            } else {
                ClearDownloadedElement(
                        audiobookId,
                        product.name,
                        product.description,
                        product.imageUrl,
                        mediaInfos
                ).toOptional()

            }

    private object NonNullElementsMapper {
        fun nonNullFilter(it: List<Optional<ClearDownloadedElement>>): List<ClearDownloadedElement> {
            return it.mapNotNullTo(ArrayList()) { optional ->
                optional.getOrNull()
            }
        }
    }


}
