/*
 * Shows a HomeSection as an auto-scrolling banner slider with an optional label. Each attach
 * builds a SliderPagerAdapter, wires it into the pager and the indicator, and only then binds the
 * current section. Setting section before layout just stores it. Binding hides the whole view for
 * a null section. Otherwise it sets the label, the pager aspect ratio and the blocks, and keeps
 * auto-scroll running only when there are two or more blocks. Banner clicks go to
 * presenter.openBlock and label clicks go to presenter.openSection.
 */
package com.elnetec.presentation.screen.main.home.legacy.slider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.data.memory.entity.HomeSection
import com.elnetec.databinding.ViewHomeSectionSliderBinding
import app.ext.setDimensionRatio
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import di.LazyInstance
import com.jakewharton.rxbinding3.view.clicks

@Suppress("unused")
class SliderSectionLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LegacySliderBase<MvpView, SliderPresenter>(context, attrs, defStyleAttr) {

  class BindingFactory : (ViewGroup) -> ViewHomeSectionSliderBinding {
    override fun invoke(viewGroup: ViewGroup): ViewHomeSectionSliderBinding = ViewHomeSectionSliderBinding.bind(viewGroup)
  }

  /**
   * In layout preview (edit mode) the binding is made at once against this view. Otherwise it
   * comes from LazyViewBindingProperty with BindingFactory.
   */
  private val bindingDelegate: ViewBindingProperty<SliderSectionLayout, ViewHomeSectionSliderBinding> =
    if (isInEditMode) EagerViewBindingProperty(ViewHomeSectionSliderBinding.bind(this))
    else LazyViewBindingProperty(emptyVbCallback(), BindingFactory())

  private val binding: ViewHomeSectionSliderBinding by bindingDelegate

  /**
   * Must be set before the view attaches: createPresenter takes the presenter from here, and
   * onAttachedToWindow reads picsLoader to build the adapter.
   */
  lateinit var lazyPresenter: LazyInstance<SliderPresenter>

  lateinit var picsLoader: ImageLoader

  private var adapter: SliderPagerAdapter? = null

  var section: HomeSection? = null
    set(value) {
      field = value

      // Before layout the section is only stored, and onAttachedToWindow binds the stored value
      // once the adapter exists.
      if (isLaidOut) bindSection(value)
    }

  override fun createPresenter(): SliderPresenter = lazyPresenter.get()

  override val layoutRes: Int
    get() = R.layout.view_home_section_slider

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    adapter = SliderPagerAdapter(context, picsLoader) { hit -> presenter.openBlock(hit) }.also {
      binding.bannerSliderPager.setAdapter(it)

      binding.bannerSliderPager.setInterval(5000)
      binding.bannerSliderPager.setCycle(true)
      binding.bannerSliderPager.setStopScrollWhenTouch(true)

      binding.bannerSliderPager.setSlideBorderMode(1)
      binding.bannerSliderIndicator.setViewPager(binding.bannerSliderPager)

      // Lets the indicator react to notifyDataSetChanged calls coming from setBlocks.
      it.registerDataSetObserver(binding.bannerSliderIndicator.dataSetObserver)

      binding.bannerSliderPager.startAutoScroll()
    }

    bindSection(section)
  }

  override fun onDetachedFromWindow() {
    // Each attach builds a fresh adapter, so the old one is released here.
    adapter = null

    super.onDetachedFromWindow()
  }

  private fun bindSection(section: HomeSection?) {
    with(binding) {
      // Hides the whole layout when there is no section, not a view inside the binding.
      this@SliderSectionLayout.setVisibleOrGone(section != null)
      if (section == null) return@with

      setUpLabel(section)

      bannerSliderPager.setDimensionRatio(section.blockType.imageRatio)

      adapter!!.setBlocks(section.blocks)

      // For example, one block hides the indicator and stops auto-scroll, while three blocks show
      // the indicator and keep it scrolling.
      val hasMultipleBanners = section.blocks.size > 1
      bannerSliderIndicator.setVisibleOrGone(hasMultipleBanners)
      if (hasMultipleBanners) {
        binding.bannerSliderPager.startAutoScroll()
      } else {
        binding.bannerSliderPager.stopAutoScroll()
      }
    }
  }

  private fun setUpLabel(section: HomeSection) {
    binding.label.setVisibleOrGone(section.label != null)

    subscribeSingleSuccess(binding.label.clicks()) {
      presenter.openSection(section)
    }

    binding.label.showMore = section.deeplink != null
    binding.label.titleText = section.label
  }
}
