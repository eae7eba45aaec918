/*
 * Shows one home-screen grid section as a horizontal, snapping row of product cards, and forwards
 * card events to ProductGridPresenter. The adapter exists only while the view is attached: it is
 * built in onAttachedToWindow and cleared on detach. Setting screenSectionProductGrid stores the
 * value and draws it at once only if the view is already laid out. Otherwise the attach step
 * pushes the stored grid into the new adapter. A null grid hides the whole view.
 */
package com.elnetec.presentation.screen.main.home.screen.productgrid

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.databinding.ViewScreenSectionProductGridBinding
import presentation.decoration.OffsetSnapHelper
import presentation.decoration.PaddingItemDecoration
import app.ext.dpToPx
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import javax.inject.Inject
import app.browse.ProductListAdapter
import app.browse.ProductListAdapterConfig

class ScreenSectionProductGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductGridElementBase<MvpView, ProductGridPresenter>(context, attrs, defStyleAttr) {

    // region Injected dependencies

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<ProductGridPresenter>

    @Inject
    lateinit var picsLoader: ImageLoader

    // endregion

    // region View binding

    private val binding by viewBinding(ViewScreenSectionProductGridBinding::bind)

    val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Horizontal and not reversed. It is only given to the RecyclerView on attach, after init has
     * set its prefetch count.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * The 6 dp offset is converted to pixels for this context. The helper is attached to the list
     * on each attach.
     */
    private val spacingDecoration: OffsetSnapHelper = OffsetSnapHelper(context.dpToPx(6f))

    // endregion

    init {
        binding.recyclerView.addItemDecoration(PaddingItemDecoration(context, R.dimen.space_small))
        // Prefetches 4 cards ahead when this horizontal row is nested inside another scrolling
        // list.
        layoutManager.initialPrefetchItemCount = 4
    }

    override val layoutRes get() = R.layout.view_screen_section_product_grid

    override fun createPresenter() = lazyPresenter.get()

    private var adapter: ProductListAdapter? = null

    var screenSectionProductGrid: ScreenSectionProductGrid? = null
        set(value) {
            field = value
            // Otherwise the grid is shown once the view gets attached
            if (isLaidOut) updateGrid(value)
        }

    /**
     * A new adapter, event lambda and config are built on every attach, so nothing from an earlier
     * attach is reused.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An item tap sends the tapped product, the whole list and the section header id, which is
        // null when there is no grid or header. An actions tap goes to openDeeplink.
        adapter = ProductListAdapter(context, picsLoader) { event ->
            when (event) {
                is ProductListAdapter.ProductListEvent.ItemClicked -> presenter.onProductClicked(event.product, event.allProducts, screenSectionProductGrid?.header?.id)
                is ProductListAdapter.ProductListEvent.ActionsClicked -> presenter.openDeeplink(event.product)
                // The grid shows no headers, so the club banner is never there to be clicked.
                ProductListAdapter.ProductListEvent.ClubBannerClicked -> Unit
            }
        }.apply {
            // Starts from the default config and switches on the forced horizontal grid, ratings
            // and actions.
            options = ProductListAdapterConfig().copy(
                isProductsHorizontalGridForced = true,
                isProductsRatingsEnabled = true,
                isProductsActionsEnabled = true
            )
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        spacingDecoration.attachToRecyclerView(binding.recyclerView)
        // Shows a grid that was set before attach, because the setter skipped drawing it then.
        updateGrid(screenSectionProductGrid)
    }

    override fun onDetachedFromWindow() {
        adapter = null
        super.onDetachedFromWindow()
    }

    /**
     * A non-null grid needs the adapter, which only exists between attach and detach. The two
     * false flags are passed to updateItems as they are.
     */
    private fun updateGrid(grid: ScreenSectionProductGrid?) {
        setVisibleOrGone(grid != null)
        grid?.let { adapter!!.updateItems(it.products, false, false) }
    }
}
