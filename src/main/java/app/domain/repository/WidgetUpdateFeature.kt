/*
 * Asks the widget sink to refresh whenever the play state emits or the played playlist changes to
 * another audiobook. Both sources are merged, start() subscribes once, and emitted values are
 * ignored.
 */
package app.domain.repository

import android.annotation.SuppressLint
import app.ext.filterPresentFlowable
import app.ext.subscribeObservableLogged
import app.state.OptionalStateSource
import com.elnetec.domain.feature.playback.PlayStateManager
import playlist.Playlist
import widget.AnalyticsSink
import io.reactivex.Observable

class WidgetUpdateFeature(
    private val playStateManager: PlayStateManager,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val widgetUpdater: AnalyticsSink,
) : WidgetFeature {

    private fun playStateUpdatesObservable(): Observable<Any> = Observable.merge(
        playStateChangedObservable(),
        playedPlaylistChangedObs().toObservable()
    )

    private fun playStateChangedObservable() = playStateManager.observePlayState()
    private fun playedPlaylistChangedObs() =
        playedPlaylist.observe().filterPresentFlowable().distinctUntilChanged { old, new ->
            old.audiobookId == new.audiobookId
        }

    @SuppressLint("CheckResult")
    private fun subscribeWidgetUpdates() {
        playStateUpdatesObservable().subscribeObservableLogged(
            onNext = {
                widgetUpdater.update()
            }
        )
    }

    override fun start() {
        subscribeWidgetUpdates()
    }
}
