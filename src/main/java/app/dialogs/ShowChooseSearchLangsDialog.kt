/*
 * Opens the search-language chooser on the host, wrapping the language and check-state list given
 * at construction in ChooseSearchLangsDialog.Args, stored under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.ChooseSearchLangsDialog
import app.host.HostContract
import app.languages.ContentLangAndCheckState

internal class ShowChooseSearchLangsDialog(private val nonPreferredLangAndCheckStates: List<ContentLangAndCheckState>) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = ChooseSearchLangsDialog.Args(nonPreferredLangAndCheckStates)
        // Reflective creation needs a public no-argument constructor on the dialog, otherwise
        // newInstance throws.
        val fragment = ChooseSearchLangsDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, ChooseSearchLangsDialog.TAG, true)
    }
}
