/*
 * Batch source yielding a ProductsPage for each GetProductsPageParam.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ProductsPage

interface ProductsPageCache : SingleBatch<GetProductsPageParam, ProductsPage>
