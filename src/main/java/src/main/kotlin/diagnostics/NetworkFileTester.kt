package diagnostics

import app.ext.asSingle
import app.optional.FileChecksum
import com.elnetec.data.memory.entity.NetworkDiagnosticTestFile
import gd.b_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import storage.cache.CacheDirectories
import v2.MainApiService
import vi.e0_2
import yd.v_2

class NetworkFileTester (
        private val mainApiService: MainApiService,
        private val filesManager: CacheDirectories
) : NetworkTest {

    private fun checkChecksum(file : NetworkDiagnosticTestFile) : v_2<String>{
        return mainApiService
                .downloadFile(file.fileUrl)
                .y { responseBody ->
                    val path = filesManager.networkDiagnosticCacheDir().toString() + File.separator + System.currentTimeMillis()
                    val responseFile = File(path)
                    writeResponseToFile(responseBody, responseFile)
                    (FileChecksum.checkFile(file.md5, responseFile)).toString()
                }
                .C { it.message.asSingle() }
    }

    private fun runPingTest(file : NetworkDiagnosticTestFile) : v_2<String> {
        return v_2
                .v {
                    val url = URL(file.fileUrl)
                    // Only the host of fileUrl is pinged; the path is not used.
                    val pingResult = b_2.b(url.host).f(10).e(5000).a()
                    pingResult.e
                }
                .C { it.message.asSingle() }
    }

    private fun writeResponseToFile(body: e0_2, responseFile: File): Boolean {
        try {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // Copies in 4096-byte chunks; read returns -1 at end of stream.
                val fileReader = ByteArray(4096)
                inputStream = body.a()
                outputStream = FileOutputStream(responseFile)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) break
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                return false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Closing the streams failed
            return false
        }
    }

    override fun runTest(testFile: NetworkDiagnosticTestFile): v_2<NetworkTestResult> {
        // Combines the ping and checksum results into one NetworkTestResult for testFile.
        return v_2.M(runPingTest(testFile),
                checkChecksum(testFile)) { pingResultString: String, isChecksumValidString: String ->
            NetworkTestResult(testFile, pingResultString, isChecksumValidString)
        }
    }
}
