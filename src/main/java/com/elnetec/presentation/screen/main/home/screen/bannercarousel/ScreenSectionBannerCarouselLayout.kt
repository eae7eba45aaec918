/*
 * Shows a ScreenSectionBannerCarousel as a horizontal, snapping RecyclerView of banners. The init
 * block adds the padding and indicator decorations once. Each attach creates a new
 * BannerCarouselAdapter, whose clicks go to presenter.onBannerClick, and then binds the current
 * carousel. Binding hides the view for null. Otherwise it applies the layout manager, snap helper
 * and padding, and hands the elements to the adapter. Setting the carousel before layout only
 * stores it, and attaching binds it later.
 */
package com.elnetec.presentation.screen.main.home.screen.bannercarousel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.databinding.ViewScreenSectionBannerCarouselBinding
import com.elnetec.presentation.common.widget.recyclerview.ScrollingLinearLayoutManager
import presentation.decoration.CarouselIndicatorDecoration
import presentation.decoration.PaddingItemDecoration
import app.ext.dpToPx
import app.ext.getDimensionPixels
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import di.LazyInstance
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper as GravityBasedSnapHelper
import com.hannesdorfmann.mosby3.mvp.MvpView

@Suppress("unused")
class ScreenSectionBannerCarouselLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BannerCarouselBase<MvpView, BannerCarouselPresenter>(context, attrs, defStyleAttr) {

  class CarouselBindingFactory : (ViewGroup) -> ViewScreenSectionBannerCarouselBinding {
    override fun invoke(viewGroup: ViewGroup): ViewScreenSectionBannerCarouselBinding =
      ViewScreenSectionBannerCarouselBinding.bind(viewGroup)
  }

  /**
   * Built once and reused by every bind, so the prefetch count set in init carries over.
   */
  private val layoutManager: ScrollingLinearLayoutManager =
    ScrollingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false, 100)

  private val bindingDelegate: ViewBindingProperty<ScreenSectionBannerCarouselLayout, ViewScreenSectionBannerCarouselBinding> =
    if (isInEditMode) EagerViewBindingProperty(ViewScreenSectionBannerCarouselBinding.bind(this))
    else LazyViewBindingProperty(emptyVbCallback(), CarouselBindingFactory())

  private val binding: ViewScreenSectionBannerCarouselBinding by bindingDelegate

  private val snapHelper = GravitySnapHelper(context.dpToPx(6f))

  lateinit var lazyPresenter: LazyInstance<BannerCarouselPresenter>

  lateinit var picsLoader: ImageLoader

  private var adapter: BannerCarouselAdapter? = null

  override fun createPresenter(): BannerCarouselPresenter = lazyPresenter.get()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    adapter = BannerCarouselAdapter(picsLoader) { presenter.onBannerClick(it) }.also {
      binding.recyclerView.adapter = it
    }

    // Binds the carousel that was set before attach, now that adapter is not null.
    bindCarousel(screenSectionBannerCarousel)
  }

  override fun onDetachedFromWindow() {
    adapter = null

    super.onDetachedFromWindow()
  }

  /**
   * Kotlin runs initializers in textual order, so layoutManager, binding and snapHelper above
   * already exist here. The decorations are added once per view, not once per bind.
   */
  init {
    val paddingItemDecoration = PaddingItemDecoration(context, R.dimen.space_small)
    val indicatorDecoration = CarouselIndicatorDecoration(context)
    binding.recyclerView.addItemDecoration(paddingItemDecoration)
    binding.recyclerView.addItemDecoration(indicatorDecoration)
    layoutManager.setInitialPrefetchItemCount(4)
  }

  override val layoutRes: Int
    get() = R.layout.view_screen_section_banner_carousel

  val recyclerView: RecyclerView get() = binding.recyclerView

  var screenSectionBannerCarousel: ScreenSectionBannerCarousel? = null
    set(value) {
      field = value

      if (isLaidOut) bindCarousel(value)
    }

  private fun bindCarousel(carousel: ScreenSectionBannerCarousel?) {
    // Hides this whole layout for a null carousel and skips the rest of binding.
    setVisibleOrGone(carousel != null)
    carousel ?: return

    with(binding) {
      recyclerView.layoutManager = layoutManager
      snapHelper.attachToRecyclerView(recyclerView)
      val padding = context.getDimensionPixels(R.dimen.space_small)
      // With space_small at 8 px, the padding is 8 on the left, top and right, and 40 at the
      // bottom.
      recyclerView.setPadding(padding, padding, padding, padding * 5)
      adapter!!.updateElements(carousel.elements)
    }
  }

  /**
   * Snaps items to the start edge, then shortens the horizontal distance by paddingPx / 2 using
   * integer division. With paddingPx 12 and a base distance of 40, the scroll becomes 34, so the
   * item stops 6 px short of the start edge.
   */
  inner class GravitySnapHelper(private val paddingPx: Int) : GravityBasedSnapHelper(Gravity.START) {

    // Shift the snap position back by half of the item padding
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray = super
      .calculateDistanceToFinalSnap(layoutManager, targetView)!!
      .also { it[0] = it[0] - paddingPx / 2 }
  }
}
