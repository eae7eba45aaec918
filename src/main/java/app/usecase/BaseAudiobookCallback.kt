/*
 * Names a CompletableProvider contract for audiobook use, adding no members.
 */
package app.usecase

import app.batch.CompletableProvider

interface BaseAudiobookCallback : CompletableProvider
