/*
 * Keeps one replaying stream of media info per audiobook id, loaded through the play-request use
 * case. get returns the existing BehaviorRelay for an id, or creates one and starts a load, so
 * late subscribers still receive the latest value. Each id that mediaContainerDownloaded emits
 * triggers a reload into its relay. Loads run on the schedulers from SchedulersProvider and are
 * tracked by id in disposablesMap.
 */
package app.mediainfo

import app.download2.MediaInfoMap
import app.state.ValueSource
import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.rx.disposables.SubscriptionManager
import app.usecase.PlayRequestUseCase
import app.usecase.fetchAudiobook
import io.reactivex.disposables.Disposable
import com.jakewharton.rxrelay2.BehaviorRelay
import disposables.DisposableMap
import timber.log.Timber
import io.reactivex.Observable

class MediaInfosCache(
    private val schedulersProvider: SchedulersProvider,
    private val getAudiobookMediaInfosFromCacheInteractor: PlayRequestUseCase,
    private val mediaContainerDownloaded: ValueSource<String>
) : MediaInfosProvider, SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap(10)

    /**
     * Keyed by audiobook id; this class never removes entries, so a relay lives as long as the
     * cache.
     */
    private val relays = mutableMapOf<String, BehaviorRelay<Optional<MediaInfoMap>>>()

    init {
        // A download event for an id nobody has asked for still runs a load, but the result is
        // dropped because no relay exists for it.
        mediaContainerDownloaded.observe().subscribeFlowable({ audiobookId -> initMediaInfos(audiobookId) }, subId = "media_container_downloaded_sub_id")
    }

    override fun get(audiobookId: String): Observable<Optional<MediaInfoMap>> {
        return if (relays.containsKey(audiobookId)) relays[audiobookId]!! else createRelay(audiobookId)
    }

    private fun createRelay(audiobookId: String): BehaviorRelay<Optional<MediaInfoMap>> {
        if (Timber.treeCount > 0) {
            Timber.d("createNewRelay [audiobookId $audiobookId]")
        }

        val newRelay = BehaviorRelay.create<Optional<MediaInfoMap>>()
        // Stored before the load starts so the success callback can find the relay.
        relays[audiobookId] = newRelay
        initMediaInfos(audiobookId)
        return newRelay
    }

    private fun initMediaInfos(audiobookId: String) {
        if (Timber.treeCount > 0) {
            Timber.d("initMediaInfos [audiobookId $audiobookId]")
        }

        getAudiobookMediaInfosFromCacheInteractor
            .fetchAudiobook(audiobookId)
            .subscribeSingleOnAndObserveOn(schedulersProvider)
            .subscribeSingle({
                // The relay is looked up at delivery time, so the result is delivered only when a
                // relay exists for that id.
                relays[audiobookId]?.accept(it)
            }, subId = audiobookId)
    }

    companion object Default { }
}
