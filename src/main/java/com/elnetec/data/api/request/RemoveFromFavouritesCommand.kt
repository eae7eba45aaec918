/*
 * Names one product by id under the "RemoveFromFavourites" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveFromFavouritesCommand(
    val product_id: String
): BaseCommand("RemoveFromFavourites")
