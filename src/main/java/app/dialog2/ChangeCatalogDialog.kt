/*
 * Asks the user to confirm a catalog change. On confirm, it sends them to the login screen with
 * their login and the catalogs they may pick from, with the current catalog preselected. Args
 * supplies those three values, and cancelling or dismissing changes nothing.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.dialogs.HostView
import app.dialogs.Navigator
import app.ext.requireHostActivity
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import login.LoginFragment

class ChangeCatalogDialog : CommonHiltScreen<ChangeCatalogDialog.Args>() {
    companion object {
        val TAG = ChangeCatalogDialog::class.java.simpleName
    }

    /**
     * Read back through getParcelable in launchCatalogChange, and all three fields are passed on
     * unchanged to LoginFragment.Args.
     */
    @Parcelize
    data class Args(
        val login: String,
        val availableCatalogs: AvailableCatalogs,
        val currentCatalog: Catalog
    ) : Parcelable

    @Inject lateinit var schedulersProvider: SchedulersProvider

    @Inject lateinit var activityNavigator: Navigator

    @Inject lateinit var dialogNavigator: HostView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .title(R.string.dialog_change_catalog_title)
            .message(R.string.dialog_change_catalog_content)
            .positiveButton(R.string.dialog_confirm) { launchCatalogChange() }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)
    }

    private fun launchCatalogChange() {
        // with brings login, availableCatalogs and currentCatalog into scope. The args are read
        // when the button is clicked, not when the dialog is built, and the origin is always
        // NavigationOrigin.OTHER.
        with(getParcelable()) {
            val loginArgs = LoginFragment.Args(
                eventSource = NavigationOrigin.OTHER,
                login = login,
                availableCatalogs = availableCatalogs,
                preSelectedCatalog = currentCatalog
            )

            activityNavigator.goToLogin(loginArgs)
        }
    }
}
