/*
 * Feeds a RecyclerView with banner elements as an endlessly repeating list. updateElements
 * replaces the backing list, and getItemCount reports Int.MAX_VALUE whenever that list is
 * non-empty. onBindViewHolder maps each adapter position back onto an element by modulo. Each
 * bound banner loads its image and sends clicks to the constructor's listener.
 */
package com.elnetec.presentation.screen.main.home.screen.bannercarousel

import app.ui.list.DisposableAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.databinding.ItemScreenSectionBannerCarouselElementBinding
import app.image.ImageLoader
import app.image.ImageType
import com.jakewharton.rxbinding3.view.clicks
import timber.log.Timber

class BannerCarouselAdapter(
    private val picsLoader: ImageLoader,
    private val listener: (element: ScreenSectionBannerCarousel.Element) -> Unit
) : DisposableAdapter<BannerCarouselAdapter.CarouselViewHolder>() {

    /**
     * Every bind indexes into this list, so it is read only while getItemCount is non-zero, that
     * is, while it is non-empty.
     */
    private val elements = mutableListOf<ScreenSectionBannerCarousel.Element>()

    /**
     * Number of distinct elements, unlike getItemCount, which is Int.MAX_VALUE for any non-empty
     * list.
     */
    fun getElementCount(): Int = elements.size

    // Effectively endless list; positions wrap around the elements.
    override fun getItemCount(): Int = if (elements.isEmpty()) 0 else Int.MAX_VALUE

    @SuppressLint("NotifyDataSetChanged")
    fun updateElements(data: List<ScreenSectionBannerCarousel.Element>) {
        val logger = Timber.Forest
        // Builds the log message only when at least one Timber tree is planted.
        if (logger.treeCount > 0) {
            logger.d("newDataSet with ${data.size} elements")
        }
        // Refills the list in place and then redraws everything, so positions already on screen
        // map onto the new elements by modulo.
        this.elements.clear()
        this.elements += data
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(
        private val binding: ItemScreenSectionBannerCarouselElementBinding
    ) : CarouselViewHolder(binding.root) {
        fun bind(element: ScreenSectionBannerCarousel.Element) {
            // The click subscription goes through the base adapter; each click hands the bound
            // element to the listener.
            subscribeSingleSuccess(binding.root.clicks()) {
                listener(element)
            }

            // Set on every bind; a missing label clears the description the view already had.
            binding.root.contentDescription = element.accessibilityLabel

            picsLoader.loadToImageView(element.bannerUrl, binding.bannerImage, ImageType.IMAGE)
        }
    }

    abstract inner class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                // Wraps the position onto the elements: with 3 elements, position 7 binds
                // elements[1].
                holder.bind(elements[position % elements.size])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // getItemViewType is not overridden, so RecyclerView asks for type 0; any other value
        // throws IllegalStateException.
        when (viewType) {
            0 -> {
                val itemBinding = ItemScreenSectionBannerCarouselElementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BannerViewHolder(itemBinding)
            }
            else -> error("Illegal viewType = $viewType")
        }
    }
}
