/*
 * Screen contract the catalog presenter drives: progress, the catalog list, and error display.
 */
package com.elnetec.presentation.screen.catalog

import com.elnetec.data.memory.entity.Catalog
import app.host.HostContract

interface CatalogView : HostContract {
    fun showProgress()
    fun displayCatalogs(catalogs: List<Catalog>)
    fun showErrorMessage(error: Throwable)
}
