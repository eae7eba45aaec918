/*
 * Shows home blocks in a RecyclerView as cards with a title, an optional subtitle and an image,
 * and reports clicks through the listener. replaceData fills the adapter's list and records the
 * source name passed with each click. blockType and loopEnabled are read by each holder when it is
 * created, and again on every item count. When banner groups loop, the item count becomes
 * Int.MAX_VALUE and positions wrap onto the real list.
 */
package com.elnetec.presentation.screen.main.home.legacy.list

import app.ui.list.DisposableAdapter
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.R
import com.elnetec.data.memory.entity.HomeBlock
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.databinding.ItemGridHomeBlockBinding
import app.ext.getColorRes
import app.ext.getDimensionPixels
import app.ext.hasEnabledAccessibilityService
import app.ext.setDimensionRatio
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import timber.log.Timber
import com.jakewharton.rxbinding3.view.clicks
import android.text.SpannableStringBuilder
import android.text.Spanned

class HomeBlockAdapter(
        private val context: Context,
        private val accessibilityManager: AccessibilityManager,
        private val picsLoader: ImageLoader,
        private val isHomeBlockGroupTypeWithCenteredText: Boolean,
        private val listener: (HomeBlock, HomeBlockType, String?) -> Unit
) : DisposableAdapter<HomeBlockAdapter.BaseBlockViewHolder>() {

    abstract inner class BaseBlockViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class GridBlockViewHolder(private val binding: ItemGridHomeBlockBinding) : BaseBlockViewHolder(binding.root) {

        /**
         * These settings are applied once, at creation, so holders made before blockType or
         * loopEnabled change keep the old sizing and text style.
         */
        init {
            binding.image.setDimensionRatio(blockType.imageRatio)
            if (loopEnabled) {
                binding.cardRoot.layoutParams.width = when (blockType) {
                    HomeBlockType.BANNER_GROUP -> context.getDimensionPixels(R.dimen.home_horizontal_list_banner_group_desired_width)
                    else -> context.getDimensionPixels(R.dimen.home_horizontal_list_desired_width)
                }
            }
            if (blockType == HomeBlockType.GROUP && isHomeBlockGroupTypeWithCenteredText) {
                binding.root.setCardBackgroundColor(context.getColorRes(R.color.themed_window_bg))
                binding.title.gravity = Gravity.CENTER_HORIZONTAL
                binding.title.textSize = 16f
            }
            if (blockType == HomeBlockType.AUDIOBOOKS) {
                binding.title.textSize = 13f
            }
        }

        fun bind(homeBlock: HomeBlock) {
            // The lambda reads sourceName when the click happens, so a later replaceData changes
            // what clicks on cards already bound report.
            subscribeSingleSuccess(binding.root.clicks()) { listener(homeBlock, blockType, sourceName) }
            binding.root.contentDescription = homeBlock.title

            // Title "Rock" with subtitle "12" becomes "Rock (12)", with " (12)" in the disabled
            // text colour; for AUDIOBOOKS only "Rock" is shown.
            val title = SpannableStringBuilder("").apply {
                homeBlock.title?.let { append(it) }
                homeBlock.subtitle?.let { subtitle ->
                    if (blockType != HomeBlockType.AUDIOBOOKS) {
                        append(" ($subtitle)", ForegroundColorSpan(context.getColorRes(R.color.daynight_text_disabled)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            binding.title.text = title
            // With no title and no shown subtitle, the text is empty and the title view is gone.
            binding.title.setVisibleOrGone(title.length > 0)

            // Cover-type blocks load as COVER images and all others as IMAGE; with no URL, no load
            // is started.
            homeBlock.imageUrl?.let {
                picsLoader.loadToImageView(
                        url = it,
                        imageView = binding.image,
                        imageType = if (blockType.isCover) ImageType.COVER else ImageType.IMAGE
                )
            }
        }
    }

    /**
     * Backing list that replaceData fills; indexed modulo its size.
     */
    private val blocks = arrayListOf<HomeBlock>()
    /**
     * Passed unchanged to the listener on each click.
     */
    private var sourceName: String? = null

    var blockType = HomeBlockType.AUDIOBOOKS
    var loopEnabled = false

    /**
     * While looping, RecyclerView sees Int.MAX_VALUE items, which lets the list scroll far in
     * either direction.
     */
    override fun getItemCount() = if (isInfiniteLoop) Int.MAX_VALUE else blocks.size

    /**
     * Looping needs all four conditions: loopEnabled set, BANNER_GROUP type, a non-empty list, and
     * no enabled accessibility service.
     */
    val isInfiniteLoop: Boolean
        get() = loopEnabled && blockType == HomeBlockType.BANNER_GROUP && blocks.isNotEmpty() && !hasEnabledAccessibilityService(accessibilityManager)

    fun replaceData(data: List<HomeBlock>, sourceName: String?) {
        // Formats and logs the message only when a Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${data.size} elements")
        }
        // Old items are dropped before the new ones are added, so the adapter holds only the
        // latest data.
        blocks.clear()
        blocks.addAll(data)
        this.sourceName = sourceName
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseBlockViewHolder, position: Int) {
        val infiniteLoop = isInfiniteLoop
        when (holder) {
            is GridBlockViewHolder -> when {
                // With 3 blocks, position 7 maps to 7 % 3 = 1, the second block.
                infiniteLoop -> holder.bind(blocks[position % blocks.size])
                else -> holder.bind(blocks[position % blocks.size])
            }
        }
    }

    /**
     * RecyclerView's default view type is 0, so that is the only type handled here; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBlockViewHolder = when (viewType) {
        0 -> GridBlockViewHolder(ItemGridHomeBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw IllegalStateException("Illegal viewType = $viewType")
    }
}
