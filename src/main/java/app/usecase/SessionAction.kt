/*
 * Marker interface adding no members to CompletableProvider.
 */
package app.usecase

import app.batch.CompletableProvider

interface SessionAction : CompletableProvider
