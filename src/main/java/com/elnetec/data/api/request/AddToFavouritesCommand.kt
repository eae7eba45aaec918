/*
 * Command payload named AddToFavourites, carrying one product id.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddToFavouritesCommand(
        val product_id: String
) : BaseCommand("AddToFavourites")
