package com.elnetec

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DeleteOfflineAudiobookDialog
import app.downloaded.DownloadedProductsFragment
import app.settings.SettingsFragment
import app.usecase.AuthCredentials
import app.yours.YoursFragment
import cleardownloaded.ClearDownloadedFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import productactions.ActionsDialogFragment

/**
 * The downloaded audiobooks of the Yours jobs from the start: a guest of catalogue "de" on Wi-Fi
 * downloads the free ab6 from its card (through ExoDownloadService, as DownloadsStartTest does), then
 * lists and deletes it as a user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DownloadedStartTest {
    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val book = "Der Fuchs im Schnee"
    private var service: ExoDownloadService? = null
    private var commands = 0

    @After
    fun close() = start.close()

    /** The system's side: the commands sent to the download service start it and reach it. */
    private fun runDownloadService() = generateSequence { shadowOf(start.app).nextStartedService }
        .filter { it.component?.className == ExoDownloadService::class.java.name }
        .forEach { command ->
            service = (service ?: Robolectric.buildService(ExoDownloadService::class.java, command).create().get())
                .apply { onStartCommand(command, 0, ++commands) }
        }

    /** ab6 downloaded from its card, until its DownloadedMedia row is written. */
    private fun download() {
        start.network(ConnectivityManager.TYPE_WIFI)
        val card = start.openLink("audiobook/ab6", AuthCredentials.AnonymousCredentials("de"))
        card.findViewById<View>(R.id.downloadActionLayout).findViewById<View>(R.id.detailsActionView).performClick()
        ScreenFlow.waitUntil { runDownloadService(); graph.downloadedMediaStoreProvider.get().getAll().isNotEmpty() }
    }

    /** The audiobook ids of the DownloadedMedia rows and of the download index, once the service has run. */
    private fun stored(): List<List<String>> {
        runDownloadService()
        return listOf(graph.downloadedMediaStoreProvider.get().getAll().map { it.mediaUri },
            graph.downloadRepositoryProvider.get().getAllDownloadIds()).map { uris -> uris.map { it.substringAfter("://").substringBefore('/') } }
    }

    /** The screen F of the container activity that the app starts next, in front. */
    private inline fun <reified F : Fragment> nextScreen(): F {
        val container = ScreenFlow.start(ScreenFlow.nextStarted(), ContainerActivity::class.java)
        ScreenFlow.waitUntil { container.supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return container.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The row of the screen's list that shows [text], scrolled into view as a user does. */
    private fun View.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        var row: View? = null
        ScreenFlow.waitUntil {
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                list.children.firstOrNull { it.withText(text) != null }
            }
            row != null
        }
        return row!!
    }

    /**
     * The Yours tab's "Downloaded" lists the downloaded audiobook; its actions menu offers to remove
     * the files, and the confirmed removal deletes the download and empties the list.
     */
    @Test
    fun theDownloadedListShowsTheBookAndItsMenuRemovesIt() {
        download()
        assertEquals(listOf(listOf("ab6"), listOf("ab6")), stored())
        val main = ScreenFlow.openDeeplink("https://${start.app.getString(R.string.deeplink_host)}/yours")
        main.await<YoursFragment>().requireView().row(main.getString(R.string.label_downloaded)).findViewById<View>(R.id.overlayView).performClick()
        val list = main.await<DownloadedProductsFragment>().requireView()
        list.row(book).findViewById<View>(R.id.actionsButton).performClick()

        val action = main.await<ActionsDialogFragment>().requireView().findViewById<View>(R.id.downloadActionLayout)
        ScreenFlow.waitUntil { action.withText(main.getString(R.string.download_action_remove)) != null }
        action.findViewById<View>(R.id.actionView).performClick()
        (main.await<DeleteOfflineAudiobookDialog>().dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        ScreenFlow.waitUntil { stored() == listOf(emptyList<String>(), emptyList()) }
        // The removed audiobook is offered for download again.
        ScreenFlow.waitUntil { action.withText(main.getString(R.string.download_action_download)) != null }
        ScreenFlow.waitUntil { list.withText(main.getString(R.string.empty_downloaded_products_list)) != null }
    }

    /** E6: "delete all files" of the clear-downloaded screen deletes every downloaded audiobook. */
    @Test
    fun clearingDownloadedDeletesEveryDownload() {
        download()
        // Settings (by its app link) -> "Downloaded files".
        ScreenFlow.openDeeplink("https://${start.app.getString(R.string.deeplink_host)}/settings")
        nextScreen<SettingsFragment>().findPreference<Preference>(start.app.getString(R.string.pref_key_clear_downloaded))!!.performClick()
        val screen = nextScreen<ClearDownloadedFragment>().requireView()
        screen.row(book)
        screen.findViewById<View>(R.id.headerLeftBtn).performClick()
        ScreenFlow.waitUntil { stored() == listOf(emptyList<String>(), emptyList()) }
        ScreenFlow.waitUntil { screen.findViewById<View>(R.id.emptyView).isShown }
    }
}
