/*
 * Fetches pages of product reviews in batches keyed by PagedParam.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ProductReviewsPage

interface ProductReviewsRepository : SingleBatch<PagedParam, ProductReviewsPage>
