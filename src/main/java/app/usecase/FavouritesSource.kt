/*
 * Binds the SingleBatch contract to GetFavouritesParam input and Favourites output.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Favourites

interface FavouritesSource : SingleBatch<GetFavouritesParam, Favourites>
