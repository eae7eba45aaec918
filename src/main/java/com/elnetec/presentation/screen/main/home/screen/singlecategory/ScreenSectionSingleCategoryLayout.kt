/*
 * Shows one category card in a home-screen section and sends taps on it to the presenter, which
 * opens that category's options. The section is kept in a property. Setting it redraws the card
 * right away only once the view has been laid out. Before that, onAttachedToWindow draws whatever
 * value is stored. Drawing hides the whole view for a null section. Otherwise it binds the image,
 * label and accessibility text, and it picks club or regular label styling from the section's club
 * flag.
 */
package com.elnetec.presentation.screen.main.home.screen.singlecategory

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.databinding.ViewScreenSectionSingleCategoryBinding
import app.ext.categoryDisplayName
import app.ext.getColorRes
import app.ext.getDrawableCompat
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import javax.inject.Inject
import app.section.ScreenSectionSingleCategory

class ScreenSectionSingleCategoryLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseScreenSectionLayout<MvpView, ScreenSectionSingleCategoryPresenter>(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewScreenSectionSingleCategoryBinding::bind)

    override val layoutRes get() = R.layout.view_screen_section_single_category
    /**
     * The presenter is built from the injected lazy provider, so injection must run before the
     * base class asks for a presenter.
     */
    override fun createPresenter(): ScreenSectionSingleCategoryPresenter = lazyPresenter.get()

    @Inject lateinit var lazyPresenter: dagger.Lazy<ScreenSectionSingleCategoryPresenter>
    @Inject lateinit var picsLoader: ImageLoader
    @Inject lateinit var appFlavor: AppFlavor

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showCategory(screenSectionSingleCategory)
    }

    /**
     * A null value makes showCategory hide the view entirely.
     */
    var screenSectionSingleCategory: ScreenSectionSingleCategory? = null
        set(value) {
            field = value
            // Before that, onAttachedToWindow shows the stored value
            if (isLaidOut) showCategory(value)
        }

    private fun showCategory(section: ScreenSectionSingleCategory?) {
        setVisibleOrGone(section != null)
        if (section == null) return

        val category = section.category
        val labelText = category.categoryDisplayName(context)
        // The click handler captures the category and label computed in this call. A tap therefore
        // opens the section that was drawn here.
        subscribeSingleSuccess(binding.cardRoot.clicks()) {
            presenter.openCategory(category, labelText, section.isHideToggleAndForceClub)
        }
        // No image load is started when imageUrl is null.
        category.imageUrl?.let {
            picsLoader.loadToImageView(it, binding.image, ImageType.IMAGE)
        }
        binding.label.text = labelText
        val isClub = section.isClubCategory

        // Club labels get white text with a 1px black shadow. Other labels get dark primary text
        // with a shadow radius of 0, which removes any shadow left from an earlier club rendering.
        if (isClub) {
            binding.label.setTextColor(context.getColorRes(R.color.white))
            binding.label.setShadowLayer(1f, 1f, 1f, Color.BLACK)
        } else if (!isClub) {
            binding.label.setTextColor(context.getColorRes(R.color.on_light_text_primary))
            binding.label.setShadowLayer(0f, 0f, 0f, Color.BLACK)
        }

        binding.label.background = context.getDrawableCompat(when (isClub) {
            true -> R.drawable.bg_screen_section_item_sets_element_label_club_on
            false -> R.drawable.bg_screen_section_item_sets_element_label
        })
        // The label text is set on rootContainer so that accessibility services read the whole
        // card with the category's name.
        binding.rootContainer.contentDescription = labelText
    }
}
