/*
 * A resolution result that wraps an ExpirableUrl.
 */
package app.media

import app.download2.ExpirableUrl

class ExpirableUrlResolveType(
    val expirableUrl: ExpirableUrl
) : ResolveType()
