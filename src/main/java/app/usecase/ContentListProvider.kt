/*
 * Declares no members of its own and fixes CompletableBatch's parameter type to
 * ResolveDeeplinkLoginKidsCodeParam.
 */
package app.usecase

import app.batch.CompletableBatch

interface ContentListProvider : CompletableBatch<ResolveDeeplinkLoginKidsCodeParam>
