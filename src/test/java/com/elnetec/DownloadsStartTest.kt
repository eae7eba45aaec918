package com.elnetec

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ChangeStorageDialogFragment
import app.dialog2.StorageEjectedDialog
import app.listing.StorageSettingsFragment
import app.usecase.AuthCredentials
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionLayout
import login.open
import login.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Downloads from the start: the product card's download button, ExoDownloadServiceController,
 * the app's ExoDownloadService (started as the system starts it) and its DownloadManager, fed from
 * the API stand-in, into the download cache and the DownloadedMedia table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DownloadsStartTest {

    private val start = AppStart(freshLifecycle = true)
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    /** Signed in anonymously in catalog "de" (where ab6 is free), past the onboarding. */
    private fun signedIn() {
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
    }

    /** The card of [audiobookId], opened by its deep link. */
    private fun openCard(audiobookId: String): MainActivity {
        signedIn()
        return ScreenFlow.openDeeplink("https://${start.app.getString(R.string.deeplink_host)}/audiobook/$audiobookId")
            .also { start.settle() }
    }

    private fun downloadButton(main: MainActivity): View =
        find(main.window.decorView, DetailsDownloadActionLayout::class.java)!!.findViewById(R.id.detailsActionView)

    /** What the card's download button offers (its icon's description). */
    private fun downloadAction(main: MainActivity) =
        downloadButton(main).findViewById<View>(R.id.iconImageView).contentDescription?.toString()

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The system's side: the commands sent to the download service start it and reach it. */
    private fun runDownloadService(): ExoDownloadService? {
        var service: ExoDownloadService? = null
        generateSequence { shadowOf(start.app).nextStartedService }
            .filter { it.component?.className == ExoDownloadService::class.java.name }
            .forEachIndexed { i, command ->
                service = (service ?: Robolectric.buildService(ExoDownloadService::class.java, command).create().get())
                    .apply { onStartCommand(command, 0, i + 1) }
            }
        return service
    }

    private fun settleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) start.settle()
    }

    @Test
    fun downloadButtonOnTheCardDownloadsTheAudiobook() {
        start.network(ConnectivityManager.TYPE_WIFI)
        val main = openCard("ab6")
        assertEquals(start.app.getString(R.string.accessibility_download), downloadAction(main))
        downloadButton(main).performClick()
        start.settle()
        runDownloadService()!!

        val downloaded = graph.downloadedMediaStoreProvider.get()
        settleUntil { downloaded.getAll().isNotEmpty() && downloadAction(main) == start.app.getString(R.string.accessibility_remove_files) }
        // Its one chapter (2 minutes of 8 kHz 8-bit audio plus the 44-byte WAV header) is stored.
        assertEquals(listOf(120L * 8000 + 44), downloaded.getAll().map { it.sizeInB })
        assertEquals(start.app.getString(R.string.accessibility_remove_files), downloadAction(main))
    }

    @Test
    fun onMobileDataTheDownloadWaitsForWifiAndSaysSo() {
        // The default policy: downloads wait for Wi-Fi; the phone is on mobile data.
        start.network(ConnectivityManager.TYPE_MOBILE)
        val main = openCard("ab6")
        downloadButton(main).performClick()
        start.settle()
        runDownloadService()!!
        val waitingForWifi = start.app.getString(R.string.download_state_waiting_for_wifi)
        settleUntil { downloadAction(main) == waitingForWifi }

        assertEquals(waitingForWifi, downloadAction(main))
        assertEquals(emptyList<Any>(), graph.downloadedMediaStoreProvider.get().getAll())
        // The download notification says what the download waits for.
        val notifications = shadowOf(start.app.getSystemService(NotificationManager::class.java))
        assertEquals(waitingForWifi, notifications.getNotification(2138).extras.getString(NotificationCompat.EXTRA_TEXT))

        // On Wi-Fi it goes on by itself.
        start.network(ConnectivityManager.TYPE_WIFI)
        settleUntil { downloadAction(main) == start.app.getString(R.string.accessibility_remove_files) }
        assertEquals(1, graph.downloadedMediaStoreProvider.get().getAll().size)
        assertEquals(null, notifications.getNotification(2138))
    }

    @Test
    fun comingToTheForegroundRemovesDownloadsNoLongerFullyLicensed() {
        signedIn()
        start.settle()
        // Downloaded earlier: the free ab6 and ab4, of which this user may only hear the sample.
        val downloaded = graph.downloadedMediaStoreProvider.get()
        for (id in listOf("ab4", "ab6")) downloaded.put("audiofiles://$id/files-$id/$id-0", DownloadedMedia("audiofiles://$id/files-$id/$id-0"), true)
        // The sign-in checked the licences (of no downloads then); the app comes back a day later.
        graph.appPreferencesProvider.get().lastLicensesRefreshInMs = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(24)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settleUntil { downloaded.getAll().size == 1 }
        assertEquals(listOf("audiofiles://ab6/files-ab6/ab6-0"), downloaded.getAll().map { it.mediaUri })

        // Within the next 12 hours coming back to the foreground asks no licences again.
        downloaded.put("audiofiles://ab4/files-ab4/ab4-0", DownloadedMedia("audiofiles://ab4/files-ab4/ab4-0"), true)
        start.settle()
        main.pause().stop()
        // ProcessLifecycleOwner reports the stop after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start().resume()
        start.settle()
        assertEquals(2, downloaded.getAll().size)
    }

    @Test
    fun aChosenMemoryCardIsUsedUntilItIsEjected() {
        signedIn()
        // A memory card with room is inserted.
        val card = ShadowEnvironment.addExternalDir("sdcard1")
        start.app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(card)))
        val cardFiles = ContextCompat.getExternalFilesDirs(start.app, null).last()
        ShadowStatFs.registerStats(cardFiles, 100_000, 50_000, 50_000)

        // Settings -> storage: the card's row, then the confirmation.
        val storage = start.open { it.chooseStorageIntent() }
        val rows = storage.screen<StorageSettingsFragment>().findViewById<RecyclerView>(R.id.recyclerView)
        rows.getChildAt(rows.childCount - 1).performClick()
        start.settle()
        val confirm = storage.get().supportFragmentManager.findFragmentByTag(ChangeStorageDialogFragment.TAG) as DialogFragment
        (confirm.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        start.settle()
        assertEquals(cardFiles.absolutePath, graph.playerStateProvider.get().getStoragePath())

        // The card is taken out: the app says so.
        ShadowEnvironment.setExternalStorageState(File("/"), Environment.MEDIA_UNMOUNTED)
        start.app.sendBroadcast(Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(card)))
        start.settle()
        assertNotNull(storage.get().supportFragmentManager.findFragmentByTag(StorageEjectedDialog.TAG))
    }
}
