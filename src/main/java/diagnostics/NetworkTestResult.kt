/*
 * Holds a test file with its ping and checksum results as strings.
 */
package diagnostics

import com.elnetec.data.memory.entity.NetworkDiagnosticTestFile

data class NetworkTestResult(
        val file : NetworkDiagnosticTestFile,
        val pingResultString: String,
        val isChecksumValidString: String
)
