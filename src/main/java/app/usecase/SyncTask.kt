/*
 * Names a CompletableProvider role for sync work, adding no members.
 */
package app.usecase

import app.batch.CompletableProvider

interface SyncTask : CompletableProvider
