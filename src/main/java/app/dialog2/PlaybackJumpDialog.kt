/*
 * Lets the user choose a playback jump time of 1 to 60 seconds, either forward or backward
 * depending on Args.direction. The seek bar starts at the stored value for that direction, taken
 * from appPrefs. As the bar moves, a label shows the value as a pluralised seconds string. On
 * confirm, the value is written back to appPrefs and reported to appTracker. Args is parcelled by
 * writing the direction's enum name.
 */
package app.dialog2

import com.jakewharton.rxbinding3.widget.changes
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.ext.requireHostActivity
import app.player.PlayerState
import app.playback.PlaybackDirection
import app.view.BrowseView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.databinding.DialogSeekBarBinding
import javax.inject.Inject

class PlaybackJumpDialog : HiltLibraryFragment<PlaybackJumpDialog.Args>() {

    @Inject
    lateinit var appPrefs: PlayerState

    @Inject
    lateinit var appTracker: BrowseView

    companion object {
        val TAG: String = PlaybackJumpDialog::class.java.simpleName
    }

    /**
     * Progress runs from 0 to 59 and one is added when it is read, so the selectable range is 1 to
     * 60 seconds.
     */
    private val maxJumpSeconds = 59

    /**
     * The binding is inflated once on first access, with no lazy locking, and the same instance
     * supplies the custom view below.
     */
    private val binding: DialogSeekBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSeekBarBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val textView = binding.textView
        val seekBar = binding.seekBar
        seekBar.max = maxJumpSeconds

        // Seek bar progress is zero-based while stored jump times start at 1 second
        seekBar.progress = when (getParcelable().direction) {
            // A stored jump time of 10 seconds sets progress to 9.
            PlaybackDirection.FORWARD -> appPrefs.getJumpForwardTimeInS().minus(other = 1)
            PlaybackDirection.BACKWARD -> appPrefs.getJumpBackTimeInS().minus(other = 1)
        }

        // RxBinding's changes() emits the current progress first, so the label is filled at once.
        // Each value is shifted to seconds before formatting: progress 0 is labelled with the
        // plural for 1, and progress 59 with the plural for 60.
        subscribeNoError(seekBar.changes().map { it.plus(other = 1) }.map(::formatJumpTime)) {
            textView.text = it
        }

        val dialogTitleStringRes = when (getParcelable().direction) {
            PlaybackDirection.FORWARD -> R.string.pref_playback_jump_forward_time_in_s_title
            PlaybackDirection.BACKWARD -> R.string.pref_playback_jump_back_time_in_s_title
        }

        return MaterialDialog(requireHostActivity())
            .title(dialogTitleStringRes)
            .positiveButton(R.string.dialog_confirm) {
                // The bar is read at the moment of confirmation and converted back to seconds, so
                // progress 29 stores 30.
                val selectedValue = seekBar.progress.plus(other = 1)

                when (getParcelable().direction) {
                    PlaybackDirection.FORWARD -> {
                        appPrefs.setJumpForwardTimeInS(selectedValue)
                        appTracker.logForwardJumpTimeChange(selectedValue)
                    }
                    PlaybackDirection.BACKWARD -> {
                        appPrefs.setJumpBackTimeInS(selectedValue)
                        appTracker.logBackwardJumpTimeChange(selectedValue)
                    }
                }
            }.customView(view = binding.root, scrollable = true)
    }

    /**
     * The count is passed twice, once to select the plural form and once as the format argument.
     */
    private fun formatJumpTime(jumpTimeInS: Int): String {
        return resources.getQuantityString(
            R.plurals.seconds,
            jumpTimeInS,
            jumpTimeInS
        )
    }

    /**
     * The direction is stored by enum name and rebuilt with valueOf, so renaming a
     * PlaybackDirection constant breaks reading any parcel written earlier.
     */
    data class Args(val direction: PlaybackDirection) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(direction.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Args> {
            /**
             * A null string fails at !!, and a name that matches no constant makes valueOf throw
             * IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel): Args =
                Args(PlaybackDirection.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}
