/*
 * Runs a network diagnostic on a test file, emitting a single result.
 */
package diagnostics

import com.elnetec.data.memory.entity.NetworkDiagnosticTestFile
import io.reactivex.Single

interface NetworkTest {
    fun runTest(testFile : NetworkDiagnosticTestFile) : Single<NetworkTestResult>
}
