/*
 * Declares a SingleBatch that takes ProductsPageParam and produces a ProductsPage.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ProductsPage

interface ProductsPageUseCase2 : SingleBatch<ProductsPageParam, ProductsPage>
