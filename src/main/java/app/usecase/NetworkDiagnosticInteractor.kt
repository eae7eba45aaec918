/*
 * Runs a network diagnostic over test files listed in a raw JSON resource and publishes progress
 * through a shared integer state. It then sends the results to support as one Base64 message. The
 * files are parsed with Gson, and one test single per file is combined into a list of results.
 * Each result becomes a text block holding the file URL, the ping result and the checksum
 * validity. The joined text is encoded and handed to contactSupportInteractor inside a
 * ContactSupportParam.
 */
package app.usecase

import android.content.Context
import app.ext.toBase64
import app.ext.zipListOfSingles
import app.state.StateSource
import com.elnetec.R
import com.elnetec.data.memory.entity.NetworkDiagnosticTestFile
import com.google.gson.Gson
import diagnostics.NetworkTest
import diagnostics.NetworkTestResult
import io.reactivex.Completable
import io.reactivex.Single

class NetworkDiagnosticInteractor(
    private val context: Context,
    private val networkDiagnosticFeature: NetworkTest,
    private val gson: Gson,
    private val contactSupportInteractor: ActivationMethodsSource,
    private val networkDiagnosticInProgressPercent: StateSource<Int>
) : PerformNetworkDiagnosticInteractor {

    override fun getCompletable(): Completable {
        return Single.fromCallable { loadTestFiles() }
            .flatMap { testFiles: Array<NetworkDiagnosticTestFile> ->
                var progress = 0f
                // Each finished test adds an equal share. With four files the share is 0.25, so
                // the published values are 25, 50, 75 and 100.
                val progressDiv = 1f / testFiles.size
                // The progress resets to 0 before any test starts, so a repeated run does not show
                // the previous run's final value.
                networkDiagnosticInProgressPercent.publish(0)
                val list = testFiles.map { file ->
                    networkDiagnosticFeature.runTest(file).doOnSuccess {
                        // The share is added on success only, so a failed test leaves the progress
                        // short of 100.
                        progress += progressDiv
                        networkDiagnosticInProgressPercent.publish((progress * 100).toInt())
                    }
                }

                list.zipListOfSingles()
            }
            .map { testResults: List<NetworkTestResult> ->
                testResults.map { result ->
                    "file: ${result.file.fileUrl}" +
                            "\nping: ${result.pingResultString}" +
                            "\nisChecksumValid: ${result.isChecksumValidString}" +
                            "\n\n\n"
                }
                    .joinToString()
                    .toBase64()
            }
            .flatMapCompletable { messageBase64 ->
                contactSupportInteractor.completeOne(ContactSupportParam(messageBase64))
            }
    }

    private fun loadTestFiles(): Array<NetworkDiagnosticTestFile> {
        // use closes the reader even when reading throws.
        return context.resources.openRawResource(R.raw.network_diagnostic_files).bufferedReader().use {
            it.readText()
        }.let {
            gson.fromJson(it, Array<NetworkDiagnosticTestFile>::class.java)
        }
    }

}
