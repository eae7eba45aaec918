/*
 * Declares a batch source resolving ResolveExpirableUrlSafelyParam requests into ExpirableUrl
 * values.
 */
package app.usecase

import app.batch.SingleBatch
import app.download2.ExpirableUrl

interface PlayerSettingsRepository : SingleBatch<ResolveExpirableUrlSafelyParam, ExpirableUrl>
