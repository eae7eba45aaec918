/*
 * Custom view that shows one banner-stack element, with its presenter taken from an injected
 * dagger.Lazy. The element is rendered when the view attaches, or as soon as it is set if the view
 * is already laid out. A null element hides the view; otherwise the banner image is loaded and
 * card clicks go to the presenter's onElementClick.
 */
package com.elnetec.presentation.screen.main.home.screen.bannerstack

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.elnetec.databinding.ViewScreenSectionBannerStackElementBinding
import app.ext.isLaidOut as isLaidOutCompat
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks

class ScreenSectionBannerStackElementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerStackElementBase<MvpView, BannerStackPresenter>(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewScreenSectionBannerStackElementBinding::bind)

    /**
     * Must be assigned before createPresenter runs; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lazyPresenter: dagger.Lazy<BannerStackPresenter>

    override fun createPresenter(): BannerStackPresenter = lazyPresenter.get()

    /**
     * Must be set before any non-null element is rendered, because renderElement reads it.
     */
    lateinit var picsLoader: ImageLoader

    override val layoutRes: Int get() = R.layout.view_screen_section_banner_stack_element

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Renders whatever was stored before attach; a null value calls setVisibleOrGone(false).
        renderElement(screenSectionBannerStackElement)
    }

    var screenSectionBannerStackElement: ScreenSectionBannerStack.Element? = null
        set(value) {
            field = value
            // Before layout the value is only stored, and onAttachedToWindow renders it later.
            if (isLaidOutCompat()) {
                renderElement(value)
            }
        }

    private fun renderElement(element: ScreenSectionBannerStack.Element?) {
        setVisibleOrGone(element != null)
        if (element != null) {
            // The click handler captures this element, so a click reports the element current at
            // render time.
            subscribeSingleSuccess(binding.cardRoot.clicks()) {
                presenter.onElementClick(element)
            }
            picsLoader.loadToImageView(element.bannerUrl, binding.bannerImage, ImageType.IMAGE)
        }
    }
}
