/*
 * Marks app actions as completable providers, adding no members of their own.
 */
package app.usecase

import app.batch.CompletableProvider

interface AppAction: CompletableProvider
