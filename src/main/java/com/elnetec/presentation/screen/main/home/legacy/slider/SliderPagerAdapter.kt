/*
 * Feeds HomeBlock banners to a ViewPager. A SliderBannerView is built the first time a position is
 * instantiated and cached in views by position. Clicking a banner's card passes its block to
 * listener. setBlocks swaps in the new list, empties the cache and notifies the pager, so no page
 * from the old list survives.
 */
package com.elnetec.presentation.screen.main.home.legacy.slider

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elnetec.data.memory.entity.HomeBlock
import app.ext.subscribeObservableLogged as subscribeSuccess
import app.image.ImageLoader
import app.image.ImageType
import timber.log.Timber
import com.jakewharton.rxbinding3.view.clicks
import app.ui.widget.SliderBannerView

class SliderPagerAdapter(
  private val context: Context,
  private val picsLoader: ImageLoader,
  private val listener: (HomeBlock) -> Unit
) : PagerAdapter() {

  private val blocks = ArrayList<HomeBlock>()

  private val views = SparseArray<View>()

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    // The view stays in the cache, so scrolling back to this position re-adds that same view
    // instead of building a new one.
    container.removeView(obj as View)
  }

  override fun getItemPosition(obj: Any): Int {
    // On notifyDataSetChanged the pager treats every page as gone, so after setBlocks it
    // re-instantiates all pages from the new blocks.
    return POSITION_NONE
  }

  override fun getCount(): Int {
    return blocks.size
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view === obj
  }

  override fun instantiateItem(container: ViewGroup, position: Int): View {
    // Reuse the view cached for this position, otherwise build and cache a new one
    val view = views[position] ?: blocks[position].let { hit ->
      return@let SliderBannerView(context).also { bannerView ->
        bannerView.cardRoot.clicks().subscribeSuccess { listener(hit) }
        bannerView.cardRoot.contentDescription = hit.title
        hit.imageUrl?.let { picsLoader.loadToImageView(it, bannerView.bannerImage, ImageType.IMAGE) }
        views.put(position, bannerView)
      }
    }
    container.addView(view)
    return view
  }

  fun setBlocks(blocks: List<HomeBlock>) {
    if (Timber.treeCount > 0) {
      Timber.i("newDataSet with ${blocks.size} elements")
    }
    this.blocks.clear()
    this.blocks.addAll(blocks)
    views.clear()

    notifyDataSetChanged()
  }
}
