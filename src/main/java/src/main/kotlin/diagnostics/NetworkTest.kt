package diagnostics

import com.elnetec.data.memory.entity.NetworkDiagnosticTestFile
import yd.v_2

interface NetworkTest {
    /**
     * Produces a single result holding both ping and checksum outcomes.
     */
    fun runTest(testFile : NetworkDiagnosticTestFile) : v_2<NetworkTestResult>
}
