/*
 * Runs Widevine device provisioning and then a full redownload, unless the app is in offline mode.
 * getCompletable picks the branch when it is called. Offline, it shows a content-state dialog and
 * returns emptyCompletable(). Otherwise it returns a Completable that does the following on
 * subscription: it fetches a provisioning response over HTTP, hands that response to MediaDrm, and
 * then runs the redownload interactor's Completable.
 */
package app.usecase

import android.media.MediaDrm
import android.os.Build
import android.util.Base64
import app.dialogs.DialogNavigator
import app.ext.emptyCompletable
import app.player.PlayerState
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.google.android.exoplayer2.C
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import timber.log.Timber
import io.reactivex.Completable
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

class DrmProvisioner(
    private val appPrefs: PlayerState,
    private val redownloadAllInteractor: ScreenInteractorContract,
    private val dialogNavigator: DialogNavigator,
) : ScreenReporter {

    override fun getCompletable(): Completable {
        // The offline check and its dialog happen when getCompletable is called, not when the
        // result is subscribed.
        return if (appPrefs.isOffline()) {
            dialogNavigator.showContentState(ContentState.TURN_OFFLINE_MODE_OFF_TO_CONTINUE)
            emptyCompletable()
        } else {
            Completable.fromAction { provisionDrm() }
                .andThen(redownloadAllInteractor.getCompletable())
                .doOnError { dialogNavigator.showFailure(it) }
        }
    }

    private fun provisionDrm() {
        val drm = MediaDrm(C.WIDEVINE_UUID)
        val provisionRequest = drm.provisionRequest
        // The request bytes become a String in the platform default charset and are appended
        // unencoded to the default URL as the signedRequest query parameter.
        val url = provisionRequest.defaultUrl + "&signedRequest=" + String(provisionRequest.data)
        val uc = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        uc.requestMethod = "POST"
        uc.doOutput = true
        try {
            // Reading responseCode is what sends the request; no body is written to the output
            // stream.
            val response = uc.responseCode
            // Any code below 300 counts as success. A code of 300 or above throws, and that error
            // is then shown through doOnError in getCompletable.
            if (response < 300) {
                val bis = BufferedInputStream(uc.inputStream)
                val baos = ByteArrayOutputStream()
                var b: Int
                // Copies the body one byte at a time until read returns -1 at end of stream.
                while (bis.read().also { b = it } >= 0) {
                    baos.write(b)
                }
                bis.close()
                val data = baos.toByteArray()
                // Base64-encodes and logs the raw response only when a Timber tree is planted, so
                // the encoding is skipped otherwise.
                if (Timber.treeCount > 0) {
                    Timber.v(Base64.encodeToString(data, Base64.NO_WRAP))
                }
                baos.close()
                drm.provideProvisionResponse(data)
            } else {
                throw Exception("Bad response code $response")
            }
        } finally {
            // MediaDrm.close is available from API 28 (P); older releases use release. The finally
            // block runs on both success and a thrown error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) drm.close() else drm.release()
        }
    }
}
