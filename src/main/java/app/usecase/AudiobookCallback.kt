/*
 * Declares a CompletableProvider subtype that adds no members of its own.
 */
package app.usecase

import app.batch.CompletableProvider

interface AudiobookCallback : CompletableProvider
