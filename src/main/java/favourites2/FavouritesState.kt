/*
 * Holds the product page of the favourites screen.
 */
package favourites2

import app.browse.ProductPage

class FavouritesState : ProductPage()
