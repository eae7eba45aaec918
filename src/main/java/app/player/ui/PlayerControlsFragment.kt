/*
 * Renders the player control panel and passes user input to a PlayerPresenter that is injected
 * lazily. Input arrives three ways: from the seek bar through the ProgressListener callbacks once
 * onViewCreated registers this fragment, from touch listeners on the two jump areas, and from
 * click streams on the other buttons, each subscribed through subscribeSingleSuccess. Output goes
 * the other way: the presenter calls the PlayerControlsView methods, which write into views
 * reached through the binding. Because they use the binding, they need the fragment's view to
 * exist.
 */
package app.player.ui

import timber.log.Timber

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.args.FlagParcelable
import app.ext.fadeIn
import app.ext.fadeOut
import app.ext.getFragmentColor
import app.ext.setImageTintRes
import app.ext.setProgressAnimated
import app.ext.show
import app.image.ImageLoader
import app.image.ImageType
import app.player.PlayerState
import app.progress2.ProgressListener
import app.ui.widget.RepeatTouchListener
import com.jakewharton.rxbinding3.view.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.databinding.FragmentPlayerControlsBinding
import com.elnetec.presentation.common.widget.playpause.PlayPauseView
import javax.inject.Inject
import snooze.SnoozeOption
import app.ext.setProgressFromRange
import app.player.ui.HiltPlayerControlsFragment as BaseMvpFragment

class PlayerControlsFragment :
    BaseMvpFragment<FlagParcelable, PlayerControlsView, PlayerPresenter>(R.layout.fragment_player_controls),
    PlayerControlsView,
    ProgressListener {

    /**
     * Binds lazily against the fragment's root view, so it can be read only from onViewCreated
     * onward, never before the view is created.
     */
    private val binding by viewBinding(FragmentPlayerControlsBinding::bind)

    /**
     * Wrapped in dagger.Lazy so the presenter is built only when createPresenter first asks for
     * it, not when injection runs.
     */
    @Inject
    lateinit var lazyPresenter: dagger.Lazy<PlayerPresenter>

    @Inject
    lateinit var preferences: PlayerState

    /**
     * Loads both the main cover and the attachment thumbnail, each with ImageType.COVER.
     */
    @Inject
    lateinit var picsLoader: ImageLoader

    /**
     * A constant false, so shouldAnimate always returns false whatever the caller's state.
     */
    private val animateEnabled = false

    /* Overrides */

    override fun createPresenter() = lazyPresenter.get()

    fun shouldAnimate() = animateEnabled

    /**
     * A selected range asks the presenter for a seek preview, while onRangeUpdated below sends the
     * same start and end pair as a seek request.
     */
    override fun onRangeSelected(start: Int, end: Int) {
        presenter.showSeekPreview(start, end)
    }

    override fun onRangeUpdated(start: Int, end: Int) {
        presenter.onSeekRequested(start, end)
    }

    /**
     * The tapped segment index goes to the presenter unchanged as a seek offset.
     */
    override fun onSegmentTapped(segment: Int) {
        presenter.onSeekOffset(segment)
    }

    /**
     * Clearing on the seek bar toggles the presenter's track time mode rather than resetting any
     * position.
     */
    override fun onCleared() {
        presenter.onTrackTimeModeToggled()
    }

    /* Lifecycle */

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Registers this fragment as the seek bar's listener; the four callbacks above receive
            // nothing until this line runs.
            playerSeekBar.setListener(this@PlayerControlsFragment)

            // A touch listener rather than a click listener lets a held press keep firing its
            // action; RepeatTouchListener gets 400 as its first interval and 200 for later ones.
            playerPlayButtonsView.jumpBackLayout.setOnTouchListener(
                RepeatTouchListener(
                    initialInterval = 400,
                    normalInterval = 200
                ) {
                    presenter.onPlayClicked()
                }
            )

            playerPlayButtonsView.jumpForwardLayout.setOnTouchListener(
                RepeatTouchListener(
                    initialInterval = 400,
                    normalInterval = 200
                ) {
                    presenter.onPauseClicked()
                }
            )
            // Each click stream is subscribed again every time the view is created, and the
            // results are not kept here, matching the CheckResult suppression.
            subscribeSingleSuccess(playerPlayButtonsView.playPause.clicks()) { requestPlayPause() }
            subscribeSingleSuccess(playerFeatureButtonsView.snoozeBtn.clicks()) { requestSnooze() }
            subscribeSingleSuccess(playerFeatureButtonsView.speedBtn.clicks()) { requestSpeedChange() }
            subscribeSingleSuccess(playerTextsView.previousButton.clicks()) { requestPrevious() }
            subscribeSingleSuccess(playerTextsView.nextButton.clicks()) { requestNext() }
        }
    }

    private fun requestNext() {
        presenter.onNextClicked()
    }

    private fun requestPlayPause() {
        presenter.onStopClicked()
    }

    private fun requestPrevious() {
        presenter.onPreviousClicked()
    }

    private fun requestSnooze() {
        presenter.onSettingsOpened()
    }

    private fun requestSpeedChange() {
        presenter.onSettingsClosed()
    }

    /**
     * Besides loading the cover, sets the play/pause icons to black_a87 each time a cover is
     * shown.
     */
    override fun showCoverImage(coverImgUrl: String) {
        with(binding) {
            picsLoader.loadCoverToImageView(coverImgUrl, playerCoverView.coverImage, ImageType.COVER)
            playerPlayButtonsView.playPause.setIconsColor(getFragmentColor(R.color.black_a87))
        }
    }

    /**
     * A null range is passed through unchanged, leaving setProgressFromRange to decide how an
     * absent progress is shown.
     */
    override fun showAttachmentProgress(progress: IntRange?) {
        binding.playerCoverView.attachmentProgress.setProgressFromRange(progress)
    }

    /**
     * Any non-null snooze tints the button with the accent color; the countdown text shows only
     * when the type reports isCountdown, so a null snooze or a null type hides it.
     */
    override fun showSnoozeState(snooze: SnoozeOption?) {
        with(binding) {
            playerFeatureButtonsView.snoozeBtn.setImageTintRes(if (snooze != null) R.color.themed_accent else R.color.white)
            playerFeatureButtonsView.snoozeText.isVisible = snooze?.type?.isCountdown() == true
        }
    }

    override fun showSnoozeTimer(snoozeTimerText: String) {
        binding.playerFeatureButtonsView.snoozeText.text = snoozeTimerText
    }

    override fun showJumpForwardLabel(jumpForwardLabel: String) {
        binding.playerPlayButtonsView.jumpForwardText.text = jumpForwardLabel
    }

    /**
     * Each close click on the message bar reports this exact book id and message pair to
     * markAlertRead.
     */
    override fun showAlert(audiobookId: String, alertMessage: String) {
        with(binding) {
            messageBarView.message = alertMessage
            messageBarView.show()
            subscribeSingleSuccess(messageBarView.closeClicks()) {
                presenter.markAlertRead(audiobookId, alertMessage)
            }
        }
    }

    override fun setTimeDisplay(position: Int, duration: Int, buffered: Int) {
        binding.playerSeekBar.updateProgress(position, duration, buffered)
    }

    override fun showJumpBackLabel(jumpBackLabel: String) {
        binding.playerPlayButtonsView.jumpBackText.text = jumpBackLabel
    }

    /**
     * Only dims the button to 0.2 alpha; unlike setNextEnabled it leaves the button enabled, so
     * taps still reach the presenter.
     */
    override fun setPreviousButtonActive(active: Boolean) {
        binding.playerTextsView.previousButton.alpha = if (active) 1f else 0.2f
    }

    override fun setNextEnabled(enabled: Boolean) {
        with(binding) {
            playerTextsView.nextButton.alpha = if (enabled) 1f else 0.2f
            playerTextsView.nextButton.isEnabled = enabled
        }
    }

    override fun showSpeedLabel(speedLabelText: String) {
        binding.playerFeatureButtonsView.speedText.text = speedLabelText
    }

    override fun setTrackTimeMode(trackTimeMode: Boolean) {
        binding.playerSeekBar.setTrackTimeMode(trackTimeMode)
    }

    /**
     * While playing, the button shows the PAUSE icon with the pause description, otherwise PLAY
     * with the play description; animate is passed straight to animateTo.
     */
    override fun setPlayingState(playingState: Boolean, animate: Boolean) = with(binding) {
        if (playingState) {
            playerPlayButtonsView.playPause.animateTo(PlayPauseView.PlayState.PAUSE, animate)
            playerPlayButtonsView.playPause.contentDescription = getString(R.string.button_pause)
        } else {
            playerPlayButtonsView.playPause.animateTo(PlayPauseView.PlayState.PLAY, animate)
            playerPlayButtonsView.playPause.contentDescription = getString(R.string.button_play)
        }
    }

    override fun showSubtitle(subtitle: String, animate: Boolean) {
        with(binding) {
            if (animate) playerTextsView.playerSubtitleText.setText(subtitle)
            else playerTextsView.playerSubtitleText.setCurrentText(subtitle)
        }
    }

    /**
     * A null attachment only fades the area out; a non-null one fades it in, loads its image and
     * sends clicks on its cover to the presenter with that same attachment object.
     */
    override fun showAttachment(attachment: Attachment?) {
        if (attachment != null) fadeIn(binding.playerCoverView.attachmentRoot)
        else fadeOut(binding.playerCoverView.attachmentRoot)

        attachment?.let { att ->
            with(binding) {
                picsLoader.loadCoverToImageView(att.imageUrl, playerCoverView.attachmentImage, ImageType.COVER)
                subscribeSingleSuccess(playerCoverView.attachmentCoverRoot.clicks()) {
                    presenter.onAttachmentCoverClicked(att)
                }
            }
        }
    }

    override fun setMarkedRanges(ranges: Array<List<ClosedFloatingPointRange<Float>>>) {
        binding.playerSeekBar.setMarkedRanges(ranges)
    }

    /**
     * While buffering, the wheel shows and the play/pause button drops to half alpha, but it stays
     * enabled.
     */
    override fun setBuffering(buffering: Boolean) {
        with(binding) {
            playerCoverView.bufferWheel.isVisible = buffering
            playerPlayButtonsView.playPause.alpha = if (buffering) 0.5f else 1.0f
        }
    }

    override fun setBufferedRange(first: Int, last: Int) {
        binding.playerSeekBar.updateDuration(first, last)
    }

    /**
     * Active speed gets the accent tint and a visible speed label; inactive restores white and
     * hides the label.
     */
    override fun setSpeedActive(active: Boolean) {
        binding.playerFeatureButtonsView.speedBtn.setImageTintRes(if (active) R.color.themed_accent else R.color.white)
        binding.playerFeatureButtonsView.speedText.isVisible = active
    }

}
