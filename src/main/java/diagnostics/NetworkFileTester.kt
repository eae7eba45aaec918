/*
 * Runs a network diagnostic for one test file by pairing a ping of the file's host with a download
 * of the file whose checksum is then checked. runTest zips the two sub-tests, and each of them
 * swaps any error for its message text, so a failing part shows up as text in the result instead
 * of failing the zip. Downloads land in the network diagnostic cache directory under a name taken
 * from the current time in milliseconds.
 */
package diagnostics

import app.ext.toSingleJust
import app.optional.FileChecksum
import com.elnetec.data.memory.entity.NetworkDiagnosticTestFile
import com.stealthcopter.networktools.Ping
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import storage.cache.CacheDirectories
import app.api.MainApiService

class NetworkFileTester (
        private val mainApiService: MainApiService,
        private val filesManager: CacheDirectories,
        private val apiUrl: String
) : NetworkTest {

    /**
     * Compares the downloaded file against the md5 from the test file through FileChecksum and
     * emits that outcome as a string; a failed write throws, so its message becomes the emitted
     * value.
     */
    private fun checkChecksum(file : NetworkDiagnosticTestFile) : Single<String>{
        return mainApiService
                .resolveUrl(file.fileUrl)
                .map { responseBody ->
                    val path = filesManager.networkDiagnosticCacheDir().toString() + File.separator + System.currentTimeMillis()
                    val responseFile = File(path)
                    if (!writeResponseToFile(responseBody, responseFile)) throw IOException("Writing the downloaded file failed")
                    (FileChecksum.checkFile(file.md5, responseFile)).toString()
                }
                .onErrorResumeNext { it: Throwable -> it.message.toSingleJust() }
    }

    private fun runPingTest(file : NetworkDiagnosticTestFile) : Single<String> {
        return Single
                .fromCallable {
                    // A relative fileUrl is resolved against apiUrl, while an absolute one keeps
                    // its own host.
                    val url = URL(URL(apiUrl), file.fileUrl)
                    // Only the host of fileUrl, resolved against the API URL as the download does, is pinged; the path is not used.
                    val pingResult = Ping.onAddress(url.host).setTimes(10).setTimeOutMillis(5000).doPing()
                    // The outcome is the full text of the ping run, ten pings with a 5000 ms
                    // timeout each.
                    pingResult.fullString
                }
                .onErrorResumeNext { it: Throwable -> it.message.toSingleJust() }
    }

    /**
     * Reports failure as false rather than throwing; the outer catch handles an IOException raised
     * while closing the streams in finally.
     */
    private fun writeResponseToFile(body: ResponseBody, responseFile: File): Boolean {
        try {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // Copies in 4096-byte chunks; read returns -1 at end of stream.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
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

    override fun runTest(testFile: NetworkDiagnosticTestFile): Single<NetworkTestResult> {
        // Combines the ping and checksum results into one NetworkTestResult for testFile.
        return Single.zip(runPingTest(testFile),
                checkChecksum(testFile), BiFunction { pingResultString: String, isChecksumValidString: String ->
            NetworkTestResult(testFile, pingResultString, isChecksumValidString)
        })
    }
}
