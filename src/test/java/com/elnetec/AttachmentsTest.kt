package com.elnetec

import android.view.View
import app.hilt.view.ProductCardFragment
import app.ui.attachment.AttachmentsFragment
import app.usecase.AuthCredentials
import attachment.details.AttachmentDetailsDialog
import com.elnetec.presentation.screen.ScreenFlow
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Attachments (F10) from the start: the card of ab6, which comes with a map on the API stand-in,
 * offers its attachments; the attachments screen lists them and a tap opens one in its dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AttachmentsTest {

    private val start = AppStart()

    @After
    fun close() = start.close()

    @Test
    fun audiobookCardOpensItsAttachments() {
        val main = start.openLink("audiobook/ab6", AuthCredentials.AnonymousCredentials("de"))
        val attachments = main.await<ProductCardFragment>().requireView().findViewById<View>(R.id.attachmentsButton)
        ScreenFlow.waitUntil { attachments.isShown }
        attachments.findViewById<View>(R.id.overlayView).performClick()

        val list = main.await<AttachmentsFragment>().requireView()
        ScreenFlow.waitUntil { list.withText("Karte des Waldes") != null }
        list.findViewById<View>(R.id.rootCard).performClick()

        val dialog = main.await<AttachmentDetailsDialog>()
        ScreenFlow.waitUntil { dialog.view?.withText("Der Weg des Fuchses") != null }
    }
}
