/*
 * Declares a single batch that turns a GetPlayRequestParam into a MediaRequest.
 */
package app.usecase

import app.batch.SingleBatch
import app.media.source.MediaRequest

interface CatalogQuery : SingleBatch<GetPlayRequestParam, MediaRequest>
