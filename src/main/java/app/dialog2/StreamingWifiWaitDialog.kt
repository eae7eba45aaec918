/*
 * Tells the user that streaming waits for Wi-Fi. The user can open settings through Navigator or
 * cancel; back and outside touches also close the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.dialogs.Navigator
import app.ext.requireHostActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

class StreamingWifiWaitDialog : HiltStreamingWifiWaitDialog<FlagParcelable>() {

    /**
     * Used only by the settings button.
     */
    @Inject
    lateinit var activityNavigator: Navigator


    /**
     * Buttons, title and message each set a separate part of the builder, so their call order does
     * not change the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            MaterialDialog(requireHostActivity())
                    .positiveButton(R.string.dialog_settings) { activityNavigator.goToSettings() }
                    .negativeButton(R.string.dialog_cancel)
                    .title(R.string.dialog_streaming_waits_for_wifi_title)
                    .message(R.string.dialog_streaming_waits_for_wifi_content)
                    .cancelable(true)


    companion object {
        val TAG: String = StreamingWifiWaitDialog::class.java.simpleName
    }
}
