/*
 * Drives two attachment flows end to end through an AppStart and the Dagger singleton component it
 * exposes. One test taps through the product card to the attachments list and its details dialog.
 * The other signs in, opens the player and seeks into the attachment's time range. Each test gets
 * its own AppStart in a field, closed after the test, so no app state carries from one test to the
 * next.
 */
package com.elnetec

import android.view.View
import app.hilt.view.ProductCardFragment
import app.ui.attachment.AttachmentsFragment
import app.usecase.AuthCredentials
import attachment.details.AttachmentDetailsDialog
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Attachments from the start: the card of ab6, which comes with a map on the API stand-in,
 * offers its attachments; the attachments screen lists them and a tap opens one in its dialog. The
 * player screen opens the attachment by itself when playback reaches its part (30 s to 90 s).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [SessionTransportControls::class, RealTimeAudioTrack::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AttachmentsTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test starts from a fresh
     * AppStart.
     */
    private val start = AppStart()
    /**
     * A getter, so the component is read from start.app at each use; the cast to the generated
     * SingletonC exposes its providers.
     */
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    /**
     * Runs after each test, pass or fail, so the AppStart is closed even when an assertion or a
     * wait throws.
     */
    @After
    fun close() = start.close()

    @Test
    fun audiobookCardOpensItsAttachments() {
        val main = start.openLink("audiobook/ab6", AuthCredentials.AnonymousCredentials("de"))
        // The click below goes to the overlayView inside the attachments button, and only after
        // the wait finds the button shown.
        val attachments = main.await<ProductCardFragment>().requireView().findViewById<View>(R.id.attachmentsButton)
        ScreenFlow.waitUntil { attachments.isShown }
        attachments.findViewById<View>(R.id.overlayView).performClick()

        val list = main.await<AttachmentsFragment>().requireView()
        ScreenFlow.waitUntil { list.withText("Karte des Waldes") != null }
        // findViewById searches the list depth first, so the first rootCard row is clicked, the
        // one holding the entry awaited above.
        list.findViewById<View>(R.id.rootCard).performClick()

        val dialog = main.await<AttachmentDetailsDialog>()
        ScreenFlow.waitUntil { dialog.view?.withText("Der Weg des Fuchses") != null }
    }

    @Test
    fun playerOpensTheAttachmentWhenPlaybackReachesIt() {
        // Blocks until the anonymous sign-in in catalogue de completes, so the player link opens
        // with a session already in place.
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()
        start.openPlayerLink()
        // Robolectric only records the player link's started intent; building PlayerActivity from
        // that intent and calling setup brings it to the resumed state.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().get()
        // The condition never holds, so the app runs for the full 2_000 ms; playback stays short
        // of the 30 s mark, and no dialog may be open yet.
        start.runUntil(2_000) { false }
        assertNull(player.supportFragmentManager.fragments.filterIsInstance<AttachmentDetailsDialog>().firstOrNull())

        // 31_000 ms lies one second past the 30 s start of the attachment's 30 s to 90 s range, so
        // the playback position alone has to open the dialog.
        graph.playerControlsProvider.get().seekTo(31_000)
        // Waits until some details dialog shows the attachment's text; the check below uses
        // single(), so a second dialog opened for the same attachment fails the test.
        start.runUntil { player.supportFragmentManager.fragments.filterIsInstance<AttachmentDetailsDialog>().any { it.view?.withText("Der Weg des Fuchses") != null } }
        assertTrue(player.supportFragmentManager.fragments.filterIsInstance<AttachmentDetailsDialog>().single().view?.withText("Der Weg des Fuchses") != null)
    }
}
