/*
 * A batch loader type that maps GetProductParam inputs to Product results.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Product

interface ProductsLoader : SingleBatch<GetProductParam, Product>
