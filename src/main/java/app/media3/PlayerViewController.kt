package app.media3

import com.google.android.exoplayer2.ui.PlayerView
import yd.Observable2

/**
 * Binds a player view and reports its visibility as a stream.
 */
interface PlayerViewController {

    fun observeVisibility(): Observable2<Boolean>

    fun attachPlayerViewWithUrl(playerView: PlayerView, url: String)

    fun attachPlayerView(playerView: PlayerView)
}
