/*
 * Declares PerformNetworkDiagnosticInteractor as a CompletableProvider with no added members.
 */
package app.usecase

import app.batch.CompletableProvider

interface PerformNetworkDiagnosticInteractor : CompletableProvider
