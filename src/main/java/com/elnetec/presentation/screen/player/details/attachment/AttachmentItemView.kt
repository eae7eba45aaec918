/*
 * Shows one attachment as a clickable card. Assigning attachment rebinds the title, description
 * and cover at once only if the view has already been laid out; otherwise binding waits for
 * onAttachedToWindow. On attach, clicks on the root card are forwarded to the presenter with the
 * attachment id and the current source. lazyPresenter must be assigned before createPresenter
 * runs, and picsLoader before any bind with a non-null attachment.
 */
package com.elnetec.presentation.screen.player.details.attachment

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.databinding.ItemAttachmentBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.model.PreviewSource
import app.image.ImageLoader
import app.image.ImageType
import app.ext.isLaidOut as hasBeenLaidOut
import app.ext.setTextOrHide
import app.ext.setVisibleOrGone

class AttachmentItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AttachmentBaseView<MvpView, AttachmentPresenter>(context, attrs, defStyleAttr) {

    @LayoutRes
    override fun getLayoutRes(): Int =
        R.layout.item_attachment

    private val binding by viewBinding(ItemAttachmentBinding::bind)

    lateinit var lazyPresenter: Lazy<AttachmentPresenter>

    lateinit var picsLoader: ImageLoader

    var source: PreviewSource = PreviewSource.ATTACHMENTS

    var attachment: Attachment? = null
        set(value) {
            field = value
            // Before layout this skips binding, and onAttachedToWindow binds the latest value
            // instead.
            when {
                hasBeenLaidOut() -> bindAttachment()
            }
        }

    override fun createPresenter(): AttachmentPresenter {
        return lazyPresenter.get()
    }

    private fun bindAttachment() {
        // A null attachment hides the view and skips the block below, so the old title, text and
        // image stay in place.
        setVisibleOrGone(attachment != null)
        attachment?.also {
            binding.title.setTextOrHide(it.title)
            binding.content.text = it.description
            picsLoader.loadCoverToImageView(it.imageUrl, binding.image, ImageType.COVER) {}
        }
    }

    private fun openAttachment() {
        // Reads attachment at click time, so a reassignment after attach changes which id is sent.
        presenter.showAttachment(attachment!!.id, source)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeNoError(binding.rootCard.clicks()) { openAttachment() }
        bindAttachment()
    }
}
