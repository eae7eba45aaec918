/*
 * View contract for the downloaded list, typed to its state.
 */
package app.downloaded

import app.browse.ProductListView

interface DownloadedProductsView : ProductListView<DownloadedProductsState>
