/*
 * Binds SingleBatch to an OptimizeScreenParam input and a list of ScreenSection2 output.
 */
package app.usecase

import app.batch.SingleBatch
import app.section.ScreenSection2

interface ProductReviewListUseCase : SingleBatch<OptimizeScreenParam, List<ScreenSection2>>
