/*
 * Memberless interface binding ResultProvider to ProductsPage as the provided type.
 */
package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.ProductsPage

interface ProductsPageUseCase : ResultProvider<ProductsPage>
