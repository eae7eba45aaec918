/*
 * Shows a snooze menu of clickable ActionView rows: fixed 15, 30 and 60 minute countdowns, a
 * custom countdown, the end of the current marker and, when the played playlist allows it, the end
 * of the next marker. Countdown rows go into one container and marker rows into another, and the
 * row matching the current snooze gets a check icon. Clicking a row applies it through
 * applySelection, and the reset row clears the snooze. Both actions close the dialog.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import app.args.FlagParcelable
import app.dialogs.HostView
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import app.state.OptionalStateSource
import com.elnetec.R
import com.elnetec.databinding.DialogSnoozeMenuBinding
import com.elnetec.domain.feature.playback.PlayerControls
import com.elnetec.presentation.common.widget.ActionView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import playlist.Playlist
import snooze.SnoozeFeature
import snooze.SnoozeOption
import snooze.SnoozeOptionType
import snooze.SnoozeOptionType.CURRENT_MARKER_END
import snooze.SnoozeOptionType.CUSTOM_COUNTDOWN
import snooze.SnoozeOptionType.NEXT_MARKER_END
import snooze.SnoozeOptionType.PREDEFINED_COUNTDOWN

class SnoozeMenuDialog : SecondaryHiltScreen<FlagParcelable>() {

    companion object {
        val TAG = SnoozeMenuDialog::class.java.simpleName

        fun getTag() = TAG
    }

    @Inject lateinit var snoozeFeature: SnoozeFeature
    @Inject lateinit var playbackFeature: PlayerControls
    @Inject lateinit var playedPlaylist: OptionalStateSource<Playlist>
    @Inject lateinit var dialogNavigator: HostView

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSnoozeMenuBinding.inflate(layoutInflater)
    }

    /**
     * The custom countdown is not set here; it calls dialogNavigator.showRate() instead. Every
     * other type goes straight to snoozeFeature.setSnooze.
     */
    private fun applySelection(snoozeOption: SnoozeOption) {
        when (snoozeOption.type) {
            CUSTOM_COUNTDOWN -> dialogNavigator.showRate()
            else -> snoozeFeature.setSnooze(snoozeOption)
        }

        dismiss()
    }

    private fun reset() {
        snoozeFeature.reset()

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, so the check marks and reset visibility reflect the snooze at view creation
        // and are not refreshed while the dialog is open.
        val selectedOption = snoozeFeature.snooze
        // 15 minutes becomes 900,000 ms, giving PREDEFINED_COUNTDOWN options of 900,000, 1,800,000
        // and 3,600,000.
        val availableOptions = arrayOf(15, 30, 60).asList()
            .map { TimeUnit.MINUTES.toMillis(it.toLong()).toInt() }
            .map { SnoozeOption(SnoozeOptionType.PREDEFINED_COUNTDOWN, it) }
            .toMutableList()
            .apply {
                add(SnoozeOption(CUSTOM_COUNTDOWN, null))
                add(SnoozeOption(CURRENT_MARKER_END, null))

                // == true makes a null playlist state or a null flag count as not listenable, so
                // the next-marker row is left out.
                if (playedPlaylist.state?.isNextMarkerListenable == true) {
                    add(SnoozeOption(NEXT_MARKER_END, null))
                }
            }

        availableOptions.forEach { snoozeOption ->
            val option = ActionView(requireHostActivity()).apply {
                // Because this when is used as an expression, it must cover every
                // SnoozeOptionType, so a new type fails to compile until it gets a title and an
                // icon.
                titleText = when (snoozeOption.type) {
                    PREDEFINED_COUNTDOWN -> {
                        // !! holds because every PREDEFINED_COUNTDOWN option built above has a
                        // time. For example, 900,000 ms gives 15 for the plural lookup.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(snoozeOption.timeInMs!!.toLong()).toInt()
                        resources.getQuantityString(R.plurals.minutes, minutes, minutes)
                    }
                    CUSTOM_COUNTDOWN -> getString(R.string.dialog_snooze_menu_option_custom_title)
                    CURRENT_MARKER_END -> getString(R.string.dialog_snooze_menu_option_to_track_end_title)
                    NEXT_MARKER_END -> getString(R.string.dialog_snooze_menu_option_to_next_track_end_title)
                }
                iconResId = when (snoozeOption.type) {
                    PREDEFINED_COUNTDOWN, CURRENT_MARKER_END, NEXT_MARKER_END ->
                        if (snoozeOption == selectedOption) R.drawable.vic_check else 0
                    // Matched by type alone, so a custom snooze of any length checks this row.
                    CUSTOM_COUNTDOWN ->
                        if (selectedOption?.type == CUSTOM_COUNTDOWN) R.drawable.vic_check else 0
                }
                iconTintResId = R.color.themed_accent
            }
            subscribeNoError(option.clicks()) {
                applySelection(snoozeOption)
            }

            when (snoozeOption.type) {
                PREDEFINED_COUNTDOWN, CUSTOM_COUNTDOWN -> binding.countdownOptionsRoot.addView(option)
                CURRENT_MARKER_END, NEXT_MARKER_END -> binding.chapterOptionsRoot.addView(option)
            }
        }

        binding.resetActionView.setVisibleOrGone(selectedOption != null)
        subscribeNoError(binding.resetActionView.clicks()) {
            reset()
        }
    }
}
