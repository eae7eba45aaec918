/*
 * A SingleBatch that maps a SearchParam to one SearchResultPage.
 */
package app.usecase

import app.batch.SingleBatch
import app.repository2.SearchResultPage

interface ToggleFavouriteUseCase : SingleBatch<SearchParam, SearchResultPage>
