package app.usecase

import app.batch.CompletableBatch

/**
 * Use case contract that runs a CompletableBatch taking a ProductsPageRequest.
 */
interface GetProductsPageUseCase :
    CompletableBatch<ProductsPageRequest>
