/*
 * Dialog that shows one attachment's cover, title, description and up to two call-to-action
 * buttons, driven by AttachmentDetailsPresenter through the MVP base class. loadData passes the
 * attachment id and auto-close flag from the parcelable Args to the presenter, which answers
 * through setData, showPreview and showContent. setData caches the data, and the button click
 * handlers read it back through getAttachmentData, so clicks rely on setData having run first.
 * Each click, the opening of the view and each dismissal is also reported to appTracker.
 */
package attachment.details

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ext.hide
import app.ext.requireHostActivity
import app.ext.setProgressFromRange
import app.ext.setTextOrHide
import app.ext.setupCloseNavigation
import app.image.ImageType
import app.image.ImageLoader
import app.model.PreviewSource
import app.view.BrowseView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.DialogAttachmentDetailsBinding
import dagger.Lazy
import kotlinx.parcelize.Parcelize
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.viewstate.MvpViewState
import com.jakewharton.rxbinding3.view.clicks
import attachment.details.HiltAttachmentDetailsDialog as MvpDialog

class AttachmentDetailsDialog : MvpDialog<AttachmentDetailsDialog.Args, View, AttachmentDetailsData,
        AttachmentDetailsView, AttachmentDetailsPresenter>(), AttachmentDetailsView {

    companion object {
        private val TAG = AttachmentDetailsDialog::class.java.simpleName
        val tag = TAG
    }

    override val layoutRes: Int = R.layout.dialog_attachment_details
    fun isAutoClose() = false
    private val binding by viewBinding(DialogAttachmentDetailsBinding::bind)
    lateinit var lazyPresenter: Lazy<AttachmentDetailsPresenter>
    lateinit var picsLoader: ImageLoader
    lateinit var appTracker: BrowseView
    override fun createPresenter(): AttachmentDetailsPresenter = lazyPresenter.get()
    override fun createViewState(): MvpViewState<AttachmentDetailsData, AttachmentDetailsView> = DefaultPresenterFactory()


    /**
     * Stays null until the presenter calls setData, and the getters below depend on that.
     */
    private var attachmentData: AttachmentDetailsData? = null

    fun getAttachmentData(): AttachmentDetailsData {
        // The !! throws a NullPointerException if this is read before setData has stored data.
        return attachmentData!!
    }

    override fun getData(): AttachmentDetailsData = getAttachmentData()

    override fun setData(data: AttachmentDetailsData) {
        attachmentData = data
        // Each text field goes through setTextOrHide, so the matching view is filled from the
        // attachment or hidden.
        with(data.attachment) {
            picsLoader.loadCoverToImageView(imageUrl, binding.image, ImageType.COVER)
            binding.attachmentTitle.setTextOrHide(title)
            binding.ctaButton.setTextOrHide(buttonText)
            binding.ctaButton2.setTextOrHide(button2Text)
            binding.attachmentDescription.setTextOrHide(description)
        }
    }

    override fun loadData(value: Boolean) {
        // Forwards the caller's flag together with the attachment id and auto-close setting, both
        // read from the dialog's parcelable arguments.
        presenter.loadAttachment(value, getParcelable().attachmentId, getParcelable().autoCloseOnProgressEnd)
    }

    override fun showPreview(range: IntRange?) {
        // A null range is passed straight to setProgressFromRange, which decides how the bar shows
        // it.
        binding.attachmentProgress.setProgressFromRange(range)
    }

    override fun showContent() {
        // Hides the loading view before the base class swaps in the content.
        loadingView.hide()
        super.showContent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Logs the fold before the base dismissal runs, so it is reported however the dialog is
        // closed.
        appTracker.logAttachmentFold()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupCloseNavigation(requireHostActivity(), onClickListener = { closeFromToolbar() })
        // Brought to the front so that the image laid out beneath it cannot cover the close
        // navigation.
        binding.toolbar.bringToFront()

        subscribeNoError(binding.ctaButton.clicks()) {
            appTracker.logAttachmentCtaClick(getAttachmentData().attachment.id)
            // The !! throws if the attachment has no buttonUrl while the primary button is
            // clickable.
            presenter.openButtonUrl(getAttachmentData().attachment.buttonUrl!!)
        }

        subscribeNoError(binding.ctaButton2.clicks()) {
            appTracker.logAttachmentCtaSecondaryClick(getAttachmentData().attachment.id)
           // The same applies to button2Url when the secondary button is clicked.
           presenter.openButtonUrl(getAttachmentData().attachment.button2Url!!)
        }

        // Logged on each view creation, using the source taken from the arguments.
        appTracker.logAttachmentView(getParcelable().source)
    }

    private fun closeFromToolbar() {
        // Closing is left to the presenter rather than dismissing the dialog here.
        presenter.dismiss()
    }

    @Parcelize
    data class Args(
            val attachmentId: String,
            val autoCloseOnProgressEnd: Boolean,
            val source: PreviewSource
    ) : Parcelable
}
