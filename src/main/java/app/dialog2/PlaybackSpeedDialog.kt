/*
 * Builds a menu of preset playback speeds plus equalizer and custom-speed rows, and marks the
 * current speed from appPrefs with a check icon. Tapping a preset logs the change through
 * appTracker with the playing audiobook id, stores the speed and dismisses. The other two rows
 * open their target and then dismiss. The view is the lazily inflated binding, so onCreateView
 * returns that same root.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.args.FlagParcelable
import app.audio.EqualizerPanel
import app.dialogs.HostView
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import app.player.PlayerState
import app.state.OptionalStateSource
import app.view.BrowseView
import com.elnetec.R
import com.elnetec.databinding.DialogPlaybackSpeedMenuBinding
import com.elnetec.domain.feature.playback.PlayerControls
import com.elnetec.presentation.common.widget.ActionView
import java.text.DecimalFormat
import playlist.Playlist

class PlaybackSpeedDialog : HiltPlaybackSpeedDialog<FlagParcelable>() {

    companion object {
        val TAG: String = PlaybackSpeedDialog::class.java.simpleName
    }

    lateinit var equalizer: EqualizerPanel

    lateinit var playbackManager: PlayerControls

    lateinit var playedPlaylist: OptionalStateSource<Playlist>

    lateinit var appPrefs: PlayerState

    lateinit var dialogNavigator: HostView

    lateinit var appTracker: BrowseView

    override val binding: DialogPlaybackSpeedMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogPlaybackSpeedMenuBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.equalizerActionView.clicks().subscribeObservable { openEqualizer() }
        binding.customSpeedActionView.clicks().subscribeObservable { openSettings() }
        // The equalizer row is hidden entirely (gone) when equalizer.isSupported is false.
        binding.equalizerActionView.setVisibleOrGone(equalizer.isSupported)

        val speedOptions = listOf(0.75f, 1.0f, 1.25f, 1.5f)
        // Each option gets two decimals, so 0.75f gives "0.75x" and 1.0f gives "1.00x". The
        // decimal separator follows the default locale.
        val formatter = DecimalFormat("0.00")

        // Stays true when the current speed matches none of the preset options
        var isCustom = true
        speedOptions.forEach { option ->
            val optionView = ActionView(requireHostActivity())
            optionView.titleText = "${formatter.format(option)}x"

            // This is an exact float comparison. A stored 1.25f selects the 1.25 row, while a
            // stored 1.1f matches no option and leaves isCustom true.
            val isSelected = appPrefs.getPlaybackSpeed() == option
            isCustom = isCustom && !isSelected

            optionView.iconResId = if (isSelected) R.drawable.vic_check else 0
            optionView.iconTintResId = R.color.themed_accent
            optionView.clicks().subscribeObservable { applySpeed(option) }

            binding.speedOptionsRoot.addView(optionView)
        }

        // For a stored 1.1f, the custom row shows the subtitle "1.10x" and takes the check icon
        // instead.
        if (isCustom) {
            binding.customSpeedActionView.subtitle1Text = "${formatter.format(appPrefs.getPlaybackSpeed())}x"
            binding.customSpeedActionView.iconResId = R.drawable.vic_check
        }
    }

    private fun applySpeed(newValue: Float) {
        // The audiobook id is null when no playlist state is present, and logging happens before
        // the new speed is stored.
        appTracker.logSpeedChange(newValue, playedPlaylist.state?.audiobookId)
        appPrefs.setPlaybackSpeed(newValue)
        dismiss()
    }

    private fun openSettings() {
        dialogNavigator.showLegal()
        dismiss()
    }

    private fun openEqualizer() {
        equalizer.launch(requireHostActivity())
        dismiss()
    }
}
