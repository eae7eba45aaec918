/*
 * Provider of a ClearDownloadedElement list result, inheriting everything from ResultProvider.
 */
package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.ClearDownloadedElement

interface ClearDownloadedStore : ResultProvider<List<ClearDownloadedElement>>
