/*
 * Attaches a PlayerView to playback, optionally with a URL, and reports visibility changes as an
 * Observable.
 */
package app.media3

import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.Observable

interface PlayerViewController {

    fun observeVisibility(): Observable<Boolean>

    fun attachPlayerViewWithUrl(playerView: PlayerView, url: String)

    fun attachPlayerView(playerView: PlayerView)
}
