/*
 * Declares a ResultProvider contract whose result type is ProductsPage.
 */
package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.ProductsPage

interface ProductsPageSource : ResultProvider<ProductsPage>
