/*
 * Base fragment that shows a product page in a swipe-to-refresh RecyclerView and switches it
 * between list and grid layouts. onViewCreated finds the views, builds both layout managers and
 * then the adapter, which applies its config and calls setUpRecyclerViewLayout. That method picks
 * the manager, decorations and padding from the display mode, the floating-header state and the
 * adapter options. It runs again whenever the config, header visibility or display mode changes.
 * The presenter delivers pages through setData, and toggle-menu changes return from the
 * presenter's preference subscription as onDisplayModeChanged.
 */
package app.browse

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.image.ImageLoader
import app.player.AppPreferences
import app.player.PlayerState
import app.ext.clearItemDecorations
import app.ext.getDimensionPixels
import app.ext.getFragmentColor
import app.ext.invalidateOptionsMenu2
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import app.ui.feedback.ViewAnimator
import display.DisplayMetrics2
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.presentation.common.base.view.BaseSwipeRefreshFragment
import com.elnetec.presentation.common.enums.ViewMode
import com.elnetec.presentation.common.widget.EmptyView
import presentation.decoration.DividerItemDecoration
import presentation.decoration.PaddingItemDecoration
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import timber.log.Timber

abstract class ProductListFragment<A, CV, M, V, P>(layoutResId: Int) :
        BaseSwipeRefreshFragment<A, CV, M, V, P>(layoutResId),
        ProductListView<M>
        where A : Parcelable,
              M : ProductPage,
              CV : SwipeRefreshLayout,
              V : ProductListView<M>,
              P : ProductListPresenter<V, M> {

    /**
     * Null before onViewCreated and after onDestroyView, so the many adapter!! calls in this class
     * are only valid while the view exists.
     */
    protected var adapter: ProductListAdapter? = null
        private set
    protected var emptyView: EmptyView? = null
        private set
    protected var recyclerView: RecyclerView? = null
        private set
    private var rootView: View? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var floatingHeaderView: View? = null
    /**
     * Kept across view recreation because onDestroyView does not reset it, so a hidden header
     * stays hidden when the view is rebuilt.
     */
    private var floatingHeaderHidden = false
    /**
     * These lateinit properties must be assigned before the view is created or the menu is built;
     * reading one unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var picsLoader: ImageLoader
    lateinit var appPrefs: PlayerState
    lateinit var cachePrefs: AppPreferences
    lateinit var appFlavor: AppFlavor

    /**
     * Base options only: setUpAdapter copies them with ratings taken from appFlavor and actions
     * forced on.
     */
    open val adapterConfig: ProductListAdapterConfig = ProductListAdapterConfig()

    open val emptyStateConfig: EmptyStateConfig = EmptyStateConfig()

    /**
     * When true, the layout is fixed to LIST, no toggle menu is inflated and display-mode
     * callbacks are ignored.
     */
    open val isLayoutToggleDisabled: Boolean = false

    private fun getHeaderInset(displayMode: ViewMode): Int {
        return when (displayMode) {
            ViewMode.LIST -> getDimensionPixels(R.dimen.recycler_inset_for_list_header)
            ViewMode.GRID -> getDimensionPixels(R.dimen.recycler_inset_for_grid_header)
        }
    }

    /**
     * The stored preference is consulted only when toggling is allowed.
     */
    private fun getDisplayMode() : ViewMode {
        return if (isLayoutToggleDisabled) ViewMode.LIST else appPrefs.getGridDisplayMode()
    }

    private fun onProductSelected(content: Product) = presenter.openProduct(content)

    private fun setUpAdapter(view: RecyclerView) {
        // Adapter events are routed three ways: an actions click opens the product through the
        // presenter, an item click goes to onProductMoreClicked with the adapter's full product
        // list, and the club banner click goes to onRetryClicked.
        adapter = ProductListAdapter(requireHostActivity(), picsLoader) {
            when(it) {
                is ProductListAdapter.ProductListEvent.ActionsClicked -> onProductSelected(it.product)
                is ProductListAdapter.ProductListEvent.ItemClicked -> onProductMoreClicked(it.product, it.allProducts)
                ProductListAdapter.ProductListEvent.ClubBannerClicked -> onRetryClicked()
            }
        }
        val config = adapterConfig.copy(
            isProductsRatingsEnabled = appFlavor.isRatingsAndReviewsEnabled,
            isProductsActionsEnabled = true
        )
        // Must run before the adapter is attached, and needs recyclerView, rootView and both
        // layout managers already set, since it lays out the RecyclerView.
        setAdapterConfig(config)
        view.adapter = adapter
    }

    /**
     * The default spanCount is read from the adapter options when the call is made, so the adapter
     * must already exist and hold its options.
     */
    private fun setUpRecyclerViewLayout(
        playerType: ViewMode,
        spanCount: Int = adapter!!.options.countVisibleHeaders()
    ) {
        val logger = Timber.Forest
        // Logging is skipped entirely when no Timber tree is planted.
        if (logger.treeCount > 0) {
            logger.d("setUpRecyclerViewLayout")
        }
        // With no header view in the layout, it is treated as hidden and no header inset is
        // applied.
        val fixedHeaderHidden = floatingHeaderHidden || floatingHeaderView == null

        with(recyclerView!!) {
            // Decorations are cleared first so that repeated calls do not stack dividers or
            // padding.
            clearItemDecorations()
            if (playerType == ViewMode.LIST) {
                val itemDecoration = DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider, spanCount)
                if (!this@ProductListFragment.adapter!!.options.isDisableDecorations) addItemDecoration(itemDecoration, 0)
                layoutManager = linearLayoutManager
                // In list mode, top padding is 0 or the list header inset, leaving room for the
                // floating header drawn over the list.
                setPadding(0, if (fixedHeaderHidden) 0 else getHeaderInset(playerType), 0, 0)
            } else {
                val itemSpace = getDimensionPixels(R.dimen.space_small)
                val headerBoostedTopInset = if (fixedHeaderHidden) itemSpace else getHeaderInset(playerType)
                val itemDecoration =
                        PaddingItemDecoration(requireHostActivity(), R.dimen.space_small, spanCount)
                if (!this@ProductListFragment.adapter!!.options.isDisableDecorations) addItemDecoration(itemDecoration, 0)
                layoutManager = gridLayoutManager
                // In grid mode, padding is space_small on the sides and bottom; the top uses
                // space_small, or the grid header inset when the header is shown.
                setPadding(itemSpace, headerBoostedTopInset, itemSpace, itemSpace)
            }
        }


        val bgColor = getFragmentColor(R.color.themed_window_bg)
        // Alpha 220 of 255 makes the floating header about 86% opaque over the scrolled content.
        floatingHeaderView?.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, 220))
        rootView!!.setBackgroundColor(bgColor)

        adapter!!.viewMode = playerType
    }

    protected fun setAdapterConfig(config: ProductListAdapterConfig) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("setAdapterConfig")
        }
        // The layout is redone because decorations and span count depend on these options.
        adapter!!.options = config
        setUpRecyclerViewLayout(getDisplayMode())
    }

    protected fun setAdapterData(items: List<RecentSearch>) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("setAdapterData")
        }
        // With an empty recent-search list, the empty view is shown.
        emptyView?.setVisibleOrGone(items.isEmpty())
        adapter!!.updateRecentSearches(items)
    }

    protected fun setAdapterData(
        items: List<Product>,
        showLoadMore: Boolean,
        animate: Boolean = true,
        showEmptyView: Boolean = true
    ) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("setAdapterData")
        }
        // The empty view appears only when the list is empty and the caller allows it, so a caller
        // can keep it hidden, for example while loading.
        emptyView?.setVisibleOrGone(items.isEmpty() && showEmptyView)
        adapter!!.updateItems(items, showLoadMore, animate)
    }

    override fun setOutdatedTracks(outdatedTracksSet: Set<String>) {
        adapter!!.setOutdatedTracks(outdatedTracksSet)
    }

    override fun setData(data: M) {
        // Subclass binding runs before the products reach the adapter, which is always updated
        // with animation here.
        bindData(data)
        setAdapterData(data.products, data.isMoreToLoad, true)
    }

    protected fun setFloatingHeaderHidden(isHidden: Boolean) {
        this.floatingHeaderHidden = isHidden
        floatingHeaderView?.setVisibleOrGone(!isHidden)
        // Relayout updates the top inset to match the new header visibility.
        setUpRecyclerViewLayout(getDisplayMode())
    }

    protected abstract fun bindData(data: M)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if (isLayoutToggleDisabled) {
            return
        }

        inflater.inflate(R.menu.menu_toggle_layout, menu)
        // The icon shows the mode a tap would switch to, not the current one.
        menu.findItem(R.id.toggle_layout).setIcon(appPrefs.getGridDisplayMode().inverted().icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View and adapter references are dropped so that nothing outlives the destroyed view; a
        // new set is built in the next onViewCreated.
        emptyView = null
        rootView = null
        recyclerView = null
        floatingHeaderView = null
        adapter = null
        linearLayoutManager = null
        gridLayoutManager = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == R.id.toggle_layout) {
            // Only the preference is flipped here; the layout changes later, when the presenter's
            // subscription to that preference calls onDisplayModeChanged.
            val playerType = appPrefs.getGridDisplayMode().inverted()
            appTracker.logListTypeChange(playerType)
            appPrefs.setGridDisplayMode(playerType)
            // Rebuilding the menu updates the toggle icon.
            invalidateOptionsMenu2()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        recyclerView = view.findViewById(R.id.recyclerView)
        floatingHeaderView = view.findViewById(R.id.floatingHeaderView)
        emptyView = view.findViewById<EmptyView>(R.id.emptyView)
        emptyView?.bindEmptyListConfig(emptyStateConfig)
        // A swipe-to-refresh gesture reloads the data.
        subscribeNoError(contentView.refreshes()) { loadData(true) }
        recyclerView!!.setHasFixedSize(true)

        linearLayoutManager = LinearLayoutManager(requireHostActivity())

        // The column count is derived from the screen width and the desired item width, and is
        // fixed for the life of this view.
        val columns = DisplayMetrics2.calculateColumnCount(requireHostActivity(), R.dimen.product_grid_auto_columns_calc_desired_width)

        gridLayoutManager = GridLayoutManager(requireHostActivity(), columns)

        gridLayoutManager!!.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Grid cells take one column, while other rows such as headers span all columns;
                // with 3 columns, a header gets a span size of 3.
                return when (adapter!!.isGridPosition(position)) {
                    true -> 1
                    // otherwise, spans the columns
                    false -> columns
                }
            }
        }
        // Runs last because it lays out the RecyclerView using the managers, rootView and views
        // set above.
        setUpAdapter(recyclerView!!)
    }

    override fun onDisplayModeChanged(displayMode: ViewMode) {
        if (isLayoutToggleDisabled) {
            return
        }

        setUpRecyclerViewLayout(displayMode)
        // The entrance animation plays on each mode change that is not ignored.
        ViewAnimator.playEntranceAnimation(contentView)
    }

    /**
     * Throws if the subclass has no data yet, so callers must only ask once a page exists.
     */
    override fun getData(): M = provideData()!!

    protected abstract fun provideData(): M?

    open fun onRetryClicked() {
        // The presenter handles this by showing the subscription screen with
        // CalvoLioFragment.Args(true).
        presenter.requestRefresh()
    }

    /**
     * By default, this asks the presenter to show cards for the whole list, starting at this
     * product.
     */
    open fun onProductMoreClicked(product: Product, products: List<Product>) =
            presenter.openPlaybackQueue(product, products)
}
