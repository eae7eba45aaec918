/*
 * Names a ResultProvider whose result is a list of Product, and adds no members.
 */
package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.Product

interface ProductListUseCase : ResultProvider<List<Product>>
