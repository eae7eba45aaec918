/*
 * Names a SingleBatch from CategoriesRequest to GetCategoryResult, and adds no members.
 */
package app.usecase

import app.batch.SingleBatch

interface RequestResponseUseCase : SingleBatch<CategoriesRequest, GetCategoryResult>
