package com.elnetec

import android.net.Uri
import app.media3.DashId
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.OfflineModeException
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The settings' offline-mode toggle: refused while a download is unfinished; while it is on,
 * the app's API calls stay off the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineModeTest {
    private val start = AppStart()
    private val graph = AppGraph(start.app)

    @After
    fun tearDown() = start.close()

    @Test
    fun offlineModeKeepsApiCallsOffTheNetworkUntilSwitchedOff() {
        graph.tokenStore.set(graph.authApiService.signInAnonymously(null).blockingGet(), true)
        val toggle = graph.offlineModeToggle

        // An unfinished download keeps the mode off.
        val request = DownloadRequest.Builder(DashId("ab3", "d1").url, Uri.parse(start.server.baseUrl() + "audio/ab3/0")).build()
        graph.downloadIndex.putDownload(Download(request, Download.STATE_DOWNLOADING, 0L, 0L, 0L, 0, 0))
        toggle.getCompletable().blockingAwait()
        assertFalse(graph.playerState.isOffline())

        // With none unfinished, the licence refresh runs and the mode goes on.
        graph.downloadIndex.removeDownload(request.id)
        toggle.getCompletable().blockingAwait()
        assertTrue(graph.playerState.isOffline())
        val error = graph.mainApiService.getUser().test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        assertTrue((error as RetrofitException).cause is OfflineModeException)

        toggle.getCompletable().blockingAwait()
        assertFalse(graph.playerState.isOffline())
        assertTrue(graph.mainApiService.getUser().blockingGet().isAnonymous)
    }
}
