/*
 * Opens the catalog-change dialog with the login, available catalogs and current catalog captured
 * at construction. All three are bundled into ChangeCatalogDialog.Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.ChangeCatalogDialog
import app.host.HostContract
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog

internal class ShowConfirmRemoveDownloadedDialog(
    private val login: String,
    private val availableCatalogs: AvailableCatalogs,
    private val currentCatalog: Catalog
) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = ChangeCatalogDialog.Args(login, availableCatalogs, currentCatalog)
        val fragment = ChangeCatalogDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        // This is the only launcher in this package that passes false here; most others pass true.
        host.showDialog(fragment, ChangeCatalogDialog.TAG, false)
    }
}
