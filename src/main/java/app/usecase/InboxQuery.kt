/*
 * Completable provider with no members beyond those CompletableProvider declares.
 */
package app.usecase

import app.batch.CompletableProvider

interface InboxQuery : CompletableProvider
