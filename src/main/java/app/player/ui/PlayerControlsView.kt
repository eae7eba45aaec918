/*
 * Lists the display calls a player presenter makes on its controls view; PlayerControlsFragment
 * implements each one by writing into its bound views.
 */
package app.player.ui

import com.elnetec.data.memory.entity.Attachment
import snooze.SnoozeOption
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Nullable parameters carry meaning: a null attachment hides the attachment area, a null snooze
 * means none is set, and a null progress range is handed to the progress view unchanged.
 */
interface PlayerControlsView : MvpView {
    fun showCoverImage(coverImgUrl: String)

    fun showJumpForwardLabel(jumpForwardLabel: String)

    fun setMarkedRanges(ranges: Array<List<ClosedFloatingPointRange<Float>>>)

    fun setPreviousButtonActive(active: Boolean)

    fun setTimeDisplay(position: Int, duration: Int, buffered: Int)

    fun setBuffering(buffering: Boolean)

    fun setTrackTimeMode(trackTimeMode: Boolean)

    fun setPlayingState(playingState: Boolean, animate: Boolean)

    fun setSpeedActive(active: Boolean)

    fun setBufferedRange(first: Int, last: Int)

    fun setNextEnabled(enabled: Boolean)

    fun showSpeedLabel(label: String)

    fun showSubtitle(label: String, animate: Boolean)

    fun showAlert(audiobookId: String, message: String)

    fun showAttachment(attachment: Attachment?)

    fun showAttachmentProgress(progress: IntRange?)

    fun showSnoozeState(snooze: SnoozeOption?)

    fun showSnoozeTimer(label: String)

    fun showJumpBackLabel(label: String)
}
