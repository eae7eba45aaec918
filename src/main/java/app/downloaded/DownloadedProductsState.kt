/*
 * Screen state for the downloaded list, taking everything from ProductPage.
 */
package app.downloaded

import app.browse.ProductPage

class DownloadedProductsState : ProductPage()
