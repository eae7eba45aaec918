/*
 * Batch source mapping one RatingsParam to a Ratings value.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Ratings

interface RatingsFetcher : SingleBatch<RatingsParam, Ratings>
