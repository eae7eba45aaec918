/*
 * Shows one item-set element as a clickable card with a banner image and a styled label. The host
 * injects lazyPresenter and picsLoader and then assigns screenSectionItemSetsElement. If the view
 * is attached, the setter binds at once; otherwise onAttachedToWindow binds the stored element
 * later. Binding loads the image, sets the label, and picks club or regular styling. A click on
 * the card goes to the presenter's onElementClicked.
 */
package com.elnetec.presentation.screen.main.home.screen.itemsets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.elnetec.databinding.ViewScreenSectionItemSetsElementBinding
import app.ext.getColorRes
import app.ext.getDrawableCompat
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks
import app.image.ImageLoader
import app.image.ImageType
import dagger.Lazy

class ScreenSectionItemSetsElementLayout : ItemSetsElementBase<MvpView, ScreenSectionItemSetsPresenter> {

    override val layoutRes: Int
    get() = R.layout.view_screen_section_item_sets_element

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Must be assigned before the base class calls createPresenter, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var lazyPresenter: Lazy<ScreenSectionItemSetsPresenter>

    override fun createPresenter(): ScreenSectionItemSetsPresenter = lazyPresenter.get()

    lateinit var picsLoader: ImageLoader

    /**
     * Assigning a value rebinds right away only while the view is attached. A value set earlier
     * waits in the backing field until onAttachedToWindow binds it.
     */
    var screenSectionItemSetsElement: ScreenSectionItemSets.Element? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                bindElement(value)
            }
        }

    // Edit mode binds eagerly; at runtime the binding is created lazily from the view group.
    private val bindingDelegate: ViewBindingProperty<ViewGroup, ViewScreenSectionItemSetsElementBinding> =
        if (isInEditMode) EagerViewBindingProperty(ViewScreenSectionItemSetsElementBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup ->
            ViewScreenSectionItemSetsElementBinding.bind(viewGroup)
        }
    private val binding: ViewScreenSectionItemSetsElementBinding by bindingDelegate

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindElement(screenSectionItemSetsElement)
    }

    /**
     * Fills the card from the element and wires its click. A null element only changes visibility
     * and leaves the previous texts and image in place.
     */
    private fun bindElement(element: ScreenSectionItemSets.Element?) {
        setVisibleOrGone(element != null)
        element?.let {
            // The element comes from this call's argument, so a click reports the element bound at
            // that moment.
            subscribeSingleSuccess(binding.cardRoot.clicks()) {
                presenter.onElementClicked(element)
            }
            // picsLoader must already be assigned here, or this lateinit access throws.
            picsLoader.loadToImageView(
                url = it.bannerUrl,
                imageView = binding.image,
                imageType = ImageType.IMAGE
            )
            binding.label.text = it.label
            // Club elements get white text with a 1px black shadow, for example isClub = true.
            // Other elements get the primary on-light color and a zero-radius shadow, which
            // removes any earlier shadow.
            it.isClub.let {
                if (it) {
                    binding.label.setTextColor(context.getColorRes(R.color.white))
                    binding.label.setShadowLayer(1f, 1f, 1f, Color.BLACK)
                } else if (it.not()) {
                    binding.label.setTextColor(context.getColorRes(R.color.on_light_text_primary))
                    binding.label.setShadowLayer(0f, 0f, 0f, Color.BLACK)
                }
            }
            // The label background uses the same flag, so club elements get the club variant of
            // the label drawable.
            binding.label.background = context.getDrawableCompat(if (it.isClub) R.drawable.bg_screen_section_item_sets_element_label_club_on else R.drawable.bg_screen_section_item_sets_element_label)
            // A null accessibilityLabel leaves the current contentDescription unchanged rather
            // than clearing it.
            it.accessibilityLabel?.let { binding.rootContainer.contentDescription = it }
        }
    }
}
