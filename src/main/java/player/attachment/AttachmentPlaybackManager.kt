/*
 * Tracks which attachment covers the current playback position of the played playlist, publishes
 * it with its progress, and turns each playlist marker into the fractions of it that attachments
 * cover. Two subscriptions started in init combine the attachment list with the playlist stream
 * and push their results into BehaviorRelays, which are exposed as Flowables. When an attachment
 * appears or disappears, a notification is posted or cancelled. Three mutable fields
 * (wasShownAutomatically, isLoading, lastResumeTimeMs) link notification posting, automatic
 * showing and resume timing, so they are read and written from several streams.
 */
package player.attachment

import android.media.MediaPlayer
import app.attachment.AttachmentRepository
import com.elnetec.data.memory.entity.Attachment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.usecase.AttachmentsProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.notification2.AttachmentNotificationFactory
import app.notification2.NotificationManagerWrapper
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import playlist.Playlist
import app.player.PlayerState
import app.ext.filterPresentObservable
import app.ext.subscribeObservableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import app.state.StateSource
import app.rx.disposables.SubscriptionManager
import timber.log.Timber
import disposables.DisposableMap
import kotlin.math.max
import kotlin.math.min

class AttachmentPlaybackManager(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val getAttachmentsForCurrentPlaylistInteractor: AttachmentsProvider,
    private val attachmentNotificationCreator: AttachmentNotificationFactory,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    private val isAppInForeground: StateSource<Boolean>,
    private val attachmentsSoundPlayer: dagger.Lazy<MediaPlayer>,
    private val appPrefs: PlayerState
) : AttachmentRepository, SubscriptionManager {

    companion object {
        /**
         * Minimum gap between a clearAttachments call and any emission from
         * showAttachmentAutomatically.
         */
        private const val MIN_TIME_AFTER_RESUME_MS = 2000L
    }

    override val disposablesMap = DisposableMap<String, Disposable>()

    private var wasShownAutomatically = false

    private val currentAttachmentAndProgressInMsRelay =
        BehaviorRelay.createDefault<Optional<Triple<Attachment, IntRange, String>>>(Optional.empty())

    private val currentAttachmentsRangesRelay =
        BehaviorRelay.createDefault<Optional<Array<List<ClosedFloatingPointRange<Float>>>>>(Optional.empty())
    /**
     * Receives each attachment whose notification was cancelled; having no replay, getAttachment
     * subscribers see only attachments that end after they subscribe.
     */
    private val attachmentRelay = PublishRelay.create<Attachment>()

    private var isLoading = false

    private val playlistCombiner =
        BiFunction<List<Attachment>, Optional<Playlist>, Pair<List<Attachment>, Optional<Playlist>>> { attachments, optionalPlaylist ->
            attachments to optionalPlaylist
        }

    private fun observePlaylistChanges() {
        val currentAttachmentObservable = Observable.combineLatest(
            getAttachmentsForCurrentPlaylistInteractor.getSingle(),
            playedPlaylist.observe().toObservable(),
            playlistCombiner
        )
            .map { (attachments, optionalPlaylist) ->
                if (optionalPlaylist.isPresent) {
                    val playlist = optionalPlaylist.requirePresent()
                    val positionInMs = playlist.overallProgressInMs
                    var currentAttachment: Attachment? = null
                    // keep the previous attachment as long as the position is still inside its range
                    val previous = currentAttachmentAndProgressInMsRelay.value
                    if (previous != null && previous.isPresent) {
                        val previousAttachment = previous.requirePresent().first
                        if (previousAttachment.timeRangeInMs?.contains(positionInMs) == true) {
                            currentAttachment = previousAttachment
                        }
                    }
                    if (currentAttachment == null) {
                        currentAttachment = attachments.firstOrNull { attachment ->
                            attachment.timeRangeInMs?.contains(positionInMs) == true
                        }
                    }
                    // Example: an attachment spanning 10000..15000 at position 12000 gives
                    // IntRange(2000, 5000), where first is the elapsed time and last is the total
                    // length, not an end position.
                    if (currentAttachment != null) {
                        // progress inside the attachment and its total length
                        val progressInMs = IntRange(
                            positionInMs - currentAttachment.startsAtInMs!!,
                            currentAttachment.stopsAtInMs!! - currentAttachment.startsAtInMs!!
                        )
                        return@map Triple(currentAttachment, progressInMs, playlist.audiobookId).toOptional()
                    }
                }
                Optional.empty<Triple<Attachment, IntRange, String>>()
            }
            .distinctUntilChanged()
            .doOnNext { newValue ->
                val oldValue = currentAttachmentAndProgressInMsRelay.value!!
                // Notifications react only to changes between empty and present; switching
                // straight from one attachment to another, or a progress tick, neither posts nor
                // cancels.
                if (newValue.isPresent && !oldValue.isPresent) {
                    showNotification(newValue.requirePresent())
                }
                if (!newValue.isPresent && oldValue.isPresent) {
                    cancelNotification(oldValue.requirePresent())
                }
            }

        currentAttachmentObservable.subscribeObservableOnAndObserveOn(schedulersProvider).subscribeObservable {
            // Skips building the log string when no Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.d("currentAttachmentAndProgressInMsRelay $it")
            }
            currentAttachmentAndProgressInMsRelay.accept(it)
        }
    }

    private fun observeAttachmentRanges() {
        val distinctPlaylist = playedPlaylist.observe()
            .distinctUntilChanged { old, new -> old.getOrNull()?.audiobookId == new.getOrNull()?.audiobookId }

        val rangesObservable = Observable.combineLatest(
            getAttachmentsForCurrentPlaylistInteractor.getSingle(),
            distinctPlaylist.toObservable(),
            playlistCombiner
        )
            .map { (attachments, optionalPlaylist) ->
                var ranges: Array<List<ClosedFloatingPointRange<Float>>>? = null
                if (optionalPlaylist.isPresent) {
                    // for each marker, the parts covered by attachments as fractions of the marker's duration
                    ranges = optionalPlaylist.requirePresent().markers.map { marker ->
                        val durationInMs = marker.durationInMs
                        val overallStartTimeInMs = marker.overallStartTimeInMs
                        attachments
                            .filter { attachment -> attachment.timeRangeInMs != null }
                            .filter { attachment ->
                                val startsAtInMs = attachment.startsAtInMs
                                val startsInside =
                                    startsAtInMs != null && marker.overallTimeRangeInMs.contains(startsAtInMs)
                                val stopsAtInMs = attachment.stopsAtInMs
                                val stopsInside =
                                    stopsAtInMs != null && marker.overallTimeRangeInMs.contains(stopsAtInMs)
                                // Needed because an attachment that covers the whole marker has
                                // neither end inside the marker's range.
                                val spansMarker = startsAtInMs != null && stopsAtInMs != null &&
                                    startsAtInMs <= overallStartTimeInMs &&
                                    stopsAtInMs >= overallStartTimeInMs + durationInMs
                                // Kept if either end falls inside the marker. An attachment that
                                // starts before and ends after the marker is kept as well.
                                startsInside || stopsInside || spansMarker
                            }
                            .map { attachment ->
                                val start = max(0, attachment.startsAtInMs!! - overallStartTimeInMs)
                                val end = min(attachment.stopsAtInMs!! - overallStartTimeInMs, durationInMs)
                                // Dividing by a float keeps the fractions from being truncated to
                                // 0 by integer division.
                                val duration = durationInMs.toFloat()
                                start / duration..end / duration
                            }
                    }.toTypedArray()
                }
                ranges.toOptional()
            }

        rangesObservable.subscribeObservableOnAndObserveOn(schedulersProvider).subscribeObservable {
            currentAttachmentsRangesRelay.accept(it)
        }
    }

    private fun showNotification(triple: Triple<Attachment, IntRange, String>) {
        // Resetting here lets showAttachmentAutomatically emit again after an attachment has been
        // emitted.
        isLoading = false

        val playing = appPrefs.isShowAttachments()
        val foreground = isAppInForeground.state

        // Posts only if the attachment setting is on, and only when no automatic-show subscription
        // is active or the app is in the background.
        if (playing && (!wasShownAutomatically || !foreground)) {
            // cancelNotification uses the same hash, so posting and cancelling must derive the
            // notification id the same way.
            val attachmentId = triple.first.id.hashCode()

            val activeNotification = attachmentNotificationCreator.createAttachmentNotification(
                attachmentId,
                triple.third,
                triple.first
            )

            attachmentsSoundPlayer.get()?.start()

            notificationManagerWrapper.notify(attachmentId, activeNotification)
        }
    }

    private fun cancelNotification(triple: Triple<Attachment, IntRange, String>) {
        // Cancelling also publishes the attachment, which is what getAttachment subscribers
        // receive.
        notificationManagerWrapper.cancel(triple.first.id.hashCode())
        attachmentRelay.accept(triple.first)
    }

    private var lastResumeTimeMs = 0L

    /**
     * Runs from showAttachmentAutomatically's doFinally, so the flag set on subscribe is cleared
     * once that stream ends or is disposed.
     */
    private fun clearLoading() {
        wasShownAutomatically = false
    }

    /**
     * This must come after the relay and combiner fields, because Kotlin initialises properties
     * and init blocks in order, and those fields would still be null if this ran first.
     */
    init {
        observePlaylistChanges()
        observeAttachmentRanges()
    }

    /**
     * LATEST keeps only the newest value for slow consumers, which is enough since each value
     * replaces the previous one.
     */
    private val currentAttachmentAndProgress = currentAttachmentAndProgressInMsRelay
        .toFlowable(BackpressureStrategy.LATEST)

    private val currentAttachmentsRanges = currentAttachmentsRangesRelay
        .toFlowable(BackpressureStrategy.LATEST)

    override val waveforms: Flowable<Optional<Array<List<ClosedFloatingPointRange<Float>>>>>
        get() = currentAttachmentsRanges

    override fun observeAttachments(): Flowable<Optional<Triple<Attachment, IntRange, String>>> {
        return currentAttachmentAndProgress
    }

    /**
     * Records the current time so that showAttachmentAutomatically stays silent for
     * MIN_TIME_AFTER_RESUME_MS after this call.
     */
    override fun clearAttachments() {
        lastResumeTimeMs = System.currentTimeMillis()
    }

    /**
     * The stream starts from the relay's current value, and the id comparison keeps progress-only
     * updates from emitting the same attachment again. Setting isLoading after an emission blocks
     * further ones until showNotification clears it.
     */
    override fun showAttachmentAutomatically(): Observable<Attachment> {
        return currentAttachmentAndProgressInMsRelay
            .doOnSubscribe { wasShownAutomatically = true }
            .doFinally { clearLoading() }
            .distinctUntilChanged { old, new -> old.getOrNull()?.first?.id == new.getOrNull()?.first?.id }
            .filterPresentObservable()
            .map { it.first }
            .filter {
                val playing = appPrefs.isShowAttachments()
                val notShownYet = !isLoading
                // Example: a call to clearAttachments 1500 ms ago makes this false, so the
                // attachment is dropped; after 2000 ms it can pass.
                val resumedLongEnoughAgo =
                    System.currentTimeMillis() - lastResumeTimeMs >= MIN_TIME_AFTER_RESUME_MS
                playing && notShownYet && resumedLongEnoughAgo
            }
            .doOnNext { isLoading = true }
    }

    /**
     * Emits nothing for attachments whose notification was cancelled before the subscription
     * started.
     */
    override fun getAttachment(attachmentId: String): Observable<Attachment> {
        return attachmentRelay
            .filter { attachment -> attachment.id == attachmentId }
    }
}
