/*
 * Opens the rate-audiobook dialog with the share message and rating captured at construction,
 * bundled into RateAudiobookDialog.Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.RateAudiobookDialog
import app.host.HostContract

internal class ShowRateAudiobookSuccessDialog(
    private val messageToShare: String?,
    private val rating: Int
) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        // messageToShare may be null and goes into Args as is. The rating is passed without any
        // range check here.
        val args = RateAudiobookDialog.Args(messageToShare, rating)
        val fragment = RateAudiobookDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, RateAudiobookDialog.TAG, true)
    }
}
