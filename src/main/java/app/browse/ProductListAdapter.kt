/*
 * Backs a RecyclerView that shows either a product catalogue, framed by optional header and footer
 * rows chosen from ProductListAdapterConfig, or a list of recent searches with its own header and
 * footer. Callers feed data through updateItems, addItems or updateRecentSearches, and each of
 * these rebuilds or extends the private items list. getItemViewType maps those items to integer
 * view types and onCreateViewHolder maps the integers back to holders, so both tables must stay in
 * step. The public products list mirrors only the product rows and is handed to the listener with
 * every product click event. Setting options or viewMode refreshes rows in place, and product
 * holders report taps, long presses and action-button taps through the listener lambda.
 */
package app.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ext.findTypedView
import app.ext.formatRating
import app.ext.getDimensionPixels
import app.ext.setVisibleOrInvisible
import app.ext.setTextOrHide
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import app.ui.list.DisposableAdapter
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.databinding.ItemBrowseHeaderBinding
import com.elnetec.databinding.ItemCleanRecentSearchesFooterBinding
import com.elnetec.databinding.ItemGridProductBinding
import com.elnetec.databinding.ItemListProductBinding
import com.elnetec.databinding.ItemRecentSearchBinding
import com.elnetec.databinding.ItemRecentSearchesHeaderBinding
import com.elnetec.databinding.ItemRecentlyPlayedLabelHeaderBinding
import com.elnetec.databinding.ItemRegisterHeaderBinding
import com.elnetec.databinding.ItemScreenSectionClubToggleAndClubToggleHeaderBinding
import com.elnetec.databinding.ViewBrowseClubFooterBinding
import com.elnetec.databinding.ViewEmptyRecentlyPlayedBinding
import com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout
import com.elnetec.presentation.common.enums.ViewMode
import com.elnetec.presentation.screen.yours.browseheaderitem.HeaderItemArgs
import list.diff.ItemDiffCallback
import logging.Logger
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks

/**
 * Takes a Context for dimension lookups, an ImageLoader for cover images, and a single callback
 * that receives every ProductListEvent raised by the holders.
 */
class ProductListAdapter(
    private val context: Context,
    private val picsLoader: ImageLoader,
    private val listener: (ProductListEvent) -> Unit
) : DisposableAdapter<ProductListAdapter.BaseViewHolder>() {

    /**
     * Both product events carry the tapped product and the adapter's products list itself, the
     * same mutable object that later updates change, not a snapshot.
     */
    sealed class ProductListEvent {
        data class ItemClicked(val product: Product, val allProducts: List<Product>) : ProductListEvent()
        data class ActionsClicked(val product: Product, val allProducts: List<Product>) : ProductListEvent()
        object ClubBannerClicked : ProductListEvent()
    }

    /**
     * Common supertype so onBindViewHolder can dispatch on the concrete holder with a single when.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Product rows only, in display order, without headers or footers; rebuilt by
     * buildProductItems, cleared for recent searches and appended to by addItems.
     */
    val products = arrayListOf<Product>()
    /**
     * Everything the RecyclerView shows: headers, then products or recent searches, then footers;
     * adapter positions index straight into this list.
     */
    private val items = arrayListOf<ListItem>()
    private val outdatedTracks = hashSetOf<String>()
    /**
     * When true, getItemCount leaves the last options.countFooters() entries of items out of the
     * count.
     */
    private var footerVisible: Boolean = false

    var viewMode: ViewMode = ViewMode.GRID
        set(value) {
            // Rows from the first position after the visible headers are marked changed, so
            // RecyclerView asks getItemViewType again and swaps between list and grid holders.
            if (value != field) {
                field = value
                notifyItemRangeChanged(options.countVisibleHeaders(), itemCount)
            }
        }

    var options: ProductListAdapterConfig = ProductListAdapterConfig()
        set(value) {
            if (value != field) {
                // Rebuilds from a copy because buildProductItems clears products before adding the
                // new list back; passing products itself would leave it empty. The change is
                // applied without animation.
                field = value
                updateItems(products.toList(), footerVisible, false)
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The casts rely on getItemViewType having picked the holder from the same item; header
        // and footer holders show fixed layouts and need no binding.
        when (holder) {
            is GridProductViewHolder -> holder.bind(position, items[position] as Product)
            is ListProductViewHolder -> holder.bind(position, items[position] as Product)
            is RegisterHeaderViewHolder -> {
            }
            is BrowseHeaderViewHolder -> holder.bind(items[position] as BrowseHeaderItem)
            is EmptyRecentlyPlayedViewHolder -> {
            }
            is RecentlyPlayedHeaderViewHolder -> {
            }
            is ClubToggleViewHolder -> {
            }
            is BrowseClubFooterViewHolder -> {
            }
            is RecentSearchesHeaderViewHolder -> {
            }
            is RecentSearchViewHolder -> holder.bind(items[position] as RecentSearch)
            is CleanRecentSearchesFooterViewHolder -> {
            }
        }
    }

    /**
     * Headers are inserted at index 0 in reverse of display order, so the result reads register,
     * shelf, favourites, downloaded, join club, free in club, club toggle spacer, recently played
     * label, products, then one footer. For example, with only shelf and favourites enabled and
     * two products, the result is [Shelf, Favourites, p1, p2].
     */
    private fun buildProductItems(newProducts: List<Product>): List<ListItem> {
        val newItems = newProducts.toMutableList<ListItem>()

        if (options.isShowRecentlyPlayedLabelHeader) {
            newItems.add(0, RecentlyPlayedLabelHeaderItem())
        }

        if (options.isShowHeaderClubToggle) {
            newItems.add(0, BrowseSpacerItem())
        }

        if (options.isShowHeaderClub) {
            newItems.add(0, BrowseHeaderItem(HeaderItemArgs.FreeInClubArgs))
        }

        if (options.isShowHeaderJoinClub) {
            newItems.add(0, BrowseHeaderItem(HeaderItemArgs.JoinClubArgs))
        }

        if (options.isShowHeaderDownloaded) {
            newItems.add(0, BrowseHeaderItem(HeaderItemArgs.DownloadedArgs))
        }

        if (options.isShowHeaderFavourites) {
            newItems.add(0, BrowseHeaderItem(HeaderItemArgs.FavouritesArgs))
        }

        if (options.isShowHeaderShelf) {
            newItems.add(0, BrowseHeaderItem(HeaderItemArgs.ShelfArgs))
        }

        if (options.isShowHeaderRegister) {
            newItems.add(0, RegisterHeaderItem())
        }

        // At most one footer is added: the empty recently played view wins when enabled and there
        // are no products, otherwise the club footer is used if enabled.
        if (options.isShowRecentlyPlayedEmptyFooter && newProducts.isEmpty()) {
            newItems.add(EmptyRecentlyPlayedItem())
        } else if (options.isShowBrowseClubFooter) {
            newItems.add(BrowseEmptyItem())
        }

        // products is replaced here, so it matches the product rows just built.
        products.clear()
        products.addAll(newProducts)
        return newItems
    }

    /**
     * With no searches the result is empty, with no header or footer; otherwise one header
     * precedes them and one footer follows. products is cleared because no product rows remain.
     */
    private fun buildRecentSearchItems(recentSearches: List<RecentSearch>): List<ListItem> {
        val newItems = recentSearches.toMutableList<ListItem>()
        if (recentSearches.isNotEmpty()) {
            newItems.add(0, RecentSearchesHeaderItem())
            newItems.add(BrowseFooterItem())
        }
        products.clear()
        return newItems
    }

    /**
     * Example: 10 items, footerVisible true and countFooters() returning 1 gives 9, so the last
     * entry is not shown.
     */
    override fun getItemCount(): Int {
        return if (footerVisible) {
            items.size - options.countFooters()
        } else {
            items.size
        }
    }

    /**
     * Codes here must match onCreateViewHolder; product rows depend on viewMode, 1 for grid and 0
     * for list, and an item of any unlisted type throws.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BrowseHeaderItem -> 2
        is BrowseSpacerItem -> 4
        is RecentlyPlayedLabelHeaderItem -> 3
        is RegisterHeaderItem -> 6
        is EmptyRecentlyPlayedItem -> 5
        is BrowseEmptyItem -> 7
        is RecentSearchesHeaderItem -> 9
        is BrowseFooterItem -> 10
        is RecentSearch -> 8
        is Product -> {
            when (viewMode) {
                ViewMode.GRID -> 1
                ViewMode.LIST -> 0
            }
        }
        else -> error("Unrecognized type ${items[position]}")
    }

    /**
     * Each view type creates one holder with its own binding; type 4, the club toggle spacer, gets
     * ClubToggleViewHolder, 7 the club footer and 10 the clear-recent-searches footer.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = when (viewType) {
        0 -> ListProductViewHolder(
            ItemListProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        1 -> GridProductViewHolder(
            ItemGridProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        9 -> RecentSearchesHeaderViewHolder(
            ItemRecentSearchesHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        6 -> RegisterHeaderViewHolder(
            ItemRegisterHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        2 -> BrowseHeaderViewHolder(
            ItemBrowseHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        3 -> RecentlyPlayedHeaderViewHolder(
            ItemRecentlyPlayedLabelHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        5 -> EmptyRecentlyPlayedViewHolder(
            ViewEmptyRecentlyPlayedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        10 -> CleanRecentSearchesFooterViewHolder(
            ItemCleanRecentSearchesFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        4 -> ClubToggleViewHolder(
            ItemScreenSectionClubToggleAndClubToggleHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        8 -> RecentSearchViewHolder(
            ItemRecentSearchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        7 -> BrowseClubFooterViewHolder(
            ViewBrowseClubFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        else -> error("Illegal viewType = $viewType")
    }

    /**
     * True only for product rows while viewMode is GRID, because only those map to type 1.
     */
    fun isGridPosition(position: Int): Boolean {
        return getItemViewType(position) == 1
    }

    /**
     * Copies data and redraws the rows after the visible headers only when its size differs from
     * the stored set's size.
     */
    fun setOutdatedTracks(data: Set<String>) {
        // The message string is built only when at least one logging tree is installed.
        if (Logger.tree.treeCount() > 0) {
            Logger.tree.log("newOutdatedTracksSet with ${data.size} elements")
        }
        if (outdatedTracks.size != data.size) {
            outdatedTracks.clear()
            outdatedTracks.addAll(data)
            notifyItemRangeChanged(options.countVisibleHeaders(), itemCount)
        }
    }

    /**
     * With animate true, DiffUtil compares the old and new lists through ItemDiffCallback and
     * dispatches fine-grained changes; otherwise the whole list is redrawn.
     */
    fun updateItems(newProducts: List<Product>, isFooterVisible: Boolean, animate: Boolean) {
        if (Logger.tree.treeCount() > 0) {
            Logger.tree.log("newItems with ${newProducts.size} elements")
        }

        val newItems = buildProductItems(newProducts)
        footerVisible = isFooterVisible

        if (animate) {
            // The diff is computed before items is cleared, since the callback reads the old list;
            // items must already hold the new list when dispatchUpdatesTo runs so rebinding sees
            // the new data.
            val diffResult = DiffUtil.calculateDiff(
                ItemDiffCallback(items, newItems)
            )
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        } else {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends products without rebuilding headers or footers, inserting them before the last
     * options.countFooters() entries. Example: 12 items with one footer and 3 added products
     * inserts at index 11 and notifies positions 11 to 13.
     */
    fun addItems(addedProducts: List<Product>, isFooterVisible: Boolean) {
        if (Logger.tree.treeCount() > 0) {
            Logger.tree.log("addItems with ${addedProducts.size} elements")
        }

        val prevSize = items.size
        val futureFooterCount = options.countFooters()

        footerVisible = isFooterVisible
        items.addAll(items.size - futureFooterCount, addedProducts)
        products.addAll(addedProducts)
        notifyItemRangeInserted(prevSize - futureFooterCount, addedProducts.size)
    }

    /**
     * Always animates via DiffUtil and sets footerVisible to false, so getItemCount counts every
     * entry, including the footer.
     */
    fun updateRecentSearches(newRecentSearches: List<RecentSearch>) {
        if (Logger.tree.treeCount() > 0) {
            Logger.tree.log("newRecentSearches with ${newRecentSearches.size} elements")
        }
        val newItems = buildRecentSearchItems(newRecentSearches)
        footerVisible = false
        val diffResult = DiffUtil.calculateDiff(
            ItemDiffCallback(items, newItems)
        )
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Binds the shared product views, then fills the authors view from the product description.
     */
    inner class ListProductViewHolder(private val binding: ItemListProductBinding) : ProductViewHolder(
        binding.root
    ) {
        override fun bind(position: Int, product: Product) {
            super.bind(position, product)
            binding.authors.setTextOrHide(product.description)
        }
    }

    inner class GridProductViewHolder(private val binding: ItemGridProductBinding) : ProductViewHolder(
        binding.root
    ) {
        /**
         * Runs once when the holder is created, so the forced width follows the options in effect
         * then, not at later binds.
         */
        init {
            if (options.isProductsHorizontalGridForced) {
                binding.cardRoot.layoutParams.width = context.getDimensionPixels(R.dimen.product_grid_simplified_horizontal_width)
            }
        }
    }

    inner class RegisterHeaderViewHolder(private val binding: ItemRegisterHeaderBinding) : BaseViewHolder(
        binding.root
    )

    inner class RecentlyPlayedHeaderViewHolder(private val binding: ItemRecentlyPlayedLabelHeaderBinding) : BaseViewHolder(
        binding.root
    )

    inner class EmptyRecentlyPlayedViewHolder(private val binding: ViewEmptyRecentlyPlayedBinding) : BaseViewHolder(
        binding.root
    )

    inner class BrowseClubFooterViewHolder(private val binding: ViewBrowseClubFooterBinding) : BaseViewHolder(
        binding.root
    ) {
        init {
            // Subscribed once in init because the footer carries no per-item data.
            subscribeSingleSuccess(binding.root.clicks()) { listener(ProductListEvent.ClubBannerClicked) }
        }
    }

    inner class BrowseHeaderViewHolder(private val binding: ItemBrowseHeaderBinding) : BaseViewHolder(
        binding.root
    ) {
        /**
         * Only hands the header arguments to the header view; the view decides what to show.
         */
        fun bind(browseHeaderItem: BrowseHeaderItem) {
            binding.headerItem.args = browseHeaderItem.args
        }
    }

    inner class CleanRecentSearchesFooterViewHolder(private val binding: ItemCleanRecentSearchesFooterBinding) : BaseViewHolder(
        binding.root
    )

    inner class ClubToggleViewHolder(private val binding: ItemScreenSectionClubToggleAndClubToggleHeaderBinding) : BaseViewHolder(
        binding.root
    )

    inner class RecentSearchesHeaderViewHolder(private val binding: ItemRecentSearchesHeaderBinding) : BaseViewHolder(
        binding.root
    )

    inner class RecentSearchViewHolder(private val binding: ItemRecentSearchBinding) : BaseViewHolder(
        binding.root
    ) {
        /**
         * Passes the whole RecentSearch to the row layout for display.
         */
        fun bind(recentSearch: RecentSearch) {
            binding.layout.recentSearch = recentSearch
        }
    }

    /**
     * Base view holder binding product info into the product item views
     */
    abstract inner class ProductViewHolder(view: View) : BaseViewHolder(view) {
        private val rootView: View = itemView
        /**
         * The list and grid layouts must both contain each of these ids with the matching view
         * class, or the as casts throw when the holder is created.
         */
        private val ratingIcon: ImageView = itemView.findTypedView<View>(R.id.ratingIcon) as ImageView
        private val ratingText: TextView = itemView.findTypedView<View>(R.id.ratingText) as TextView
        private val downloadProgress: DownloadProgressLayout = itemView.findTypedView<View>(R.id.downloadProgress) as DownloadProgressLayout
        private val playProgress: PlayProgressLayout = itemView.findTypedView<View>(R.id.playProgress) as PlayProgressLayout
        private val packIcon: ImageView = itemView.findTypedView<View>(R.id.packIcon) as ImageView
        private val actionsButton: ImageButton = itemView.findTypedView<View>(R.id.actionsButton) as ImageButton
        private val titleText: TextView = itemView.findTypedView<View>(R.id.title) as TextView
        private val coverImage: ImageView = itemView.findTypedView<View>(R.id.coverImage) as ImageView

        /**
         * Click subscriptions are made on every bind and capture the product being bound; each
         * event passes the adapter's products list alongside it.
         */
        open fun bind(position: Int, product: Product) {
            subscribeSingleSuccess(rootView.clicks()) { listener(ProductListEvent.ItemClicked(product, products)) }
            subscribeSingleSuccess(rootView.longClicks()) { listener(ProductListEvent.ActionsClicked(product, products)) }
            subscribeSingleSuccess(actionsButton.clicks()) { listener(ProductListEvent.ActionsClicked(product, products)) }

            picsLoader.loadCoverToImageView(product.imageUrl, coverImage, ImageType.COVER)
            titleText.text = product.name
            // Icon and text receive the same flag, so they appear or hide together.
            ratingIcon.setVisibleOrInvisible(!options.isProductsRatingsEnabled || !product.isShowRatingIconAndText)
            ratingText.setVisibleOrInvisible(!options.isProductsRatingsEnabled || !product.isShowRatingIconAndText)
            // A null rating sets null text, which the TextView shows as empty.
            ratingText.text = product.rating?.formatRating()
            // The actions button needs both the global option and the product's own flag.
            actionsButton.setVisibleOrGone(options.isProductsActionsEnabled && product.isShowActionsButton)
            packIcon.setVisibleOrGone(product.isShowPackIcon)

            // Non-audiobook products clear both ids so a recycled holder does not keep tracking
            // the progress of a previously bound audiobook.
            if (product.type == ProductType.AUDIOBOOK) {
                playProgress.audiobookId = product.id
                downloadProgress.audiobookId = product.id
            } else {
                playProgress.audiobookId = null
                downloadProgress.audiobookId = null
            }
        }
    }
}
