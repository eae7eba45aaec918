/*
 * Declares a SingleBatch that maps GetCategoriesParam to Categories.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Categories

interface GetCategoriesInteractor : SingleBatch<GetCategoriesParam, Categories>
