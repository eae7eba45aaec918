/*
 * Declares a ResultProvider that yields DebugInfo.
 */
package app.usecase

import app.batch.ResultProvider

interface ProductQuery : ResultProvider<DebugInfo>
