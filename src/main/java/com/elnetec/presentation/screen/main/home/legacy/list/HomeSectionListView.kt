/*
 * Shows one home section as an optional tappable label above a RecyclerView of its blocks, laid
 * out either as a snapping horizontal row or as a grid. The adapter exists only while the view is
 * attached. onAttachedToWindow builds it and applies the stored section through bindSection, which
 * sets the label, then the layout manager, then the adapter data, and detaching drops the adapter
 * again. Block taps and label taps are forwarded to HomeSectionPresenter, which the base class
 * obtains through createPresenter.
 */
package com.elnetec.presentation.screen.main.home.legacy.list

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.HomeSection
import com.elnetec.data.memory.entity.enums.HomeSectionType
import com.elnetec.databinding.ViewHomeSectionListBinding
import presentation.decoration.OffsetSnapHelper
import presentation.decoration.PaddingItemDecoration
import display.DisplayMetrics2
import app.ext.dpToPx
import app.ext.getDimensionPixels
import app.ext.isLaidOut
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding3.view.clicks
import app.image.ImageLoader

class HomeSectionListView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LegacyListBase<HomeSectionView, HomeSectionPresenter>(context, attrs, defStyleAttr), HomeSectionView {

    lateinit var lazyPresenter: dagger.Lazy<HomeSectionPresenter>

    lateinit var picsLoader: ImageLoader

    lateinit var appFlavor: AppFlavor

    lateinit var accessibilityManager: AccessibilityManager

    /**
     * In the layout editor the binding is made right away. Otherwise BindingFactory binds it from
     * this view group on first read, and the init block below is already such a read.
     */
    private val binding: ViewHomeSectionListBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewHomeSectionListBinding>(ViewHomeSectionListBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, ViewHomeSectionListBinding>(emptyVbCallback(), BindingFactory())
    }

    private val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * The column count is computed once, at construction, from the desired-width dimension, and is
     * not recomputed for later sections.
     */
    private val gridLayoutManager = GridLayoutManager(context, DisplayMetrics2.dpToColumnCount(context, R.dimen.product_grid_auto_columns_calc_desired_width))
    /**
     * Snap helper with a 6 dp offset. setUpRecyclerViewLayout attaches it only for horizontal
     * sections.
     */
    private val spacingDecoration = OffsetSnapHelper(context.dpToPx(6f))

    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow. setUpAdapter dereferences
     * it with !!, so bindSection must run only within that span.
     */
    private var adapter: HomeBlockAdapter? = null

    /**
     * Before attach only the field is stored. onAttachedToWindow binds it once the adapter exists,
     * since setUpAdapter needs a non-null adapter.
     */
    var section: HomeSection? = null
        set(value) {
            field = value
            if (adapter != null)
                bindSection(section)
        }

    private fun bindSection(section: HomeSection?) {
        // A null section hides the whole view and leaves the label, layout and data of any earlier
        // section in place.
        setVisibleOrGone(section != null)

        section?.let {
            setUpLabel(section)
            setUpRecyclerViewLayout(section)
            setUpAdapter(section)
        }
    }

    private fun setUpAdapter(section: HomeSection) {
        adapter!!.apply {
            // Only section types marked horizontal may loop. The adapter's isInfiniteLoop, checked
            // below, is read after the new data has been set.
            loopEnabled = section.sectionType.isHorizontal
            blockType = section.blockType
            replaceData(section.blocks, section.id)

            if (isInfiniteLoop) {
                // Starts away from position 0 so the row can also be scrolled backward. For 5
                // blocks this is position 50, ten times the block count.
                binding.recyclerView.scrollToPosition(section.blocks.size * 10)
            }
        }
    }

    private fun setUpLabel(section: HomeSection) {
        // The label is hidden when the section has no title. The more indicator shows only when a
        // deeplink exists for the tap to open.
        binding.label.setVisibleOrGone(section.label != null)

        // Label taps go to the presenter with the section captured at bind time.
        subscribeNoError(binding.label.clicks()) {
            presenter.onSectionMoreTapped(section)
        }

        binding.label.apply {
            showMore = section.deeplink != null
            titleText = section.label
        }
    }

    private fun setUpRecyclerViewLayout(section: HomeSection) {
        // Types other than HORIZONTAL and VERTICAL keep whatever layout manager the RecyclerView
        // already has.
        when (section.sectionType) {
            HomeSectionType.HORIZONTAL -> {
                binding.recyclerView.layoutManager = horizontalLayoutManager
                spacingDecoration.attachToRecyclerView(binding.recyclerView)
            }
            HomeSectionType.VERTICAL -> binding.recyclerView.layoutManager = gridLayoutManager
            else -> { }
        }
        // The same small padding is set on all four sides on every bind.
        val padding = context.getDimensionPixels(R.dimen.space_small)
        binding.recyclerView.setPadding(padding, padding, padding, padding)
    }

    init {
        // Added once here, not in bindSection, so that rebinding does not stack decorations.
        val itemDecoration = PaddingItemDecoration(context, R.dimen.space_small)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Lets the horizontal row prefetch its first 4 items when it is nested inside an outer
        // scrolling list.
        horizontalLayoutManager.setInitialPrefetchItemCount(4)
    }

    /**
     * The lazy provider is resolved only when the base class asks for a presenter, so
     * lazyPresenter must be set before then.
     */
    override fun createPresenter(): HomeSectionPresenter = lazyPresenter.get()
    override fun getLayoutRes() = R.layout.view_home_section_list

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new adapter is built on each attach. Block taps pass the block, its type and the
        // screen value straight to the presenter.
        adapter = HomeBlockAdapter(
            context,
            accessibilityManager,
            picsLoader,
            appFlavor.isHomeBlockGroupTypeWithCenteredText,
            { homeBlock, homeBlockType, screenValue ->
                presenter.onBlockTapped(homeBlock, homeBlockType, screenValue)
            }
        )
        binding.recyclerView.adapter = adapter

        // Applies any section that was assigned while the view was detached.
        bindSection(section)
    }

    override fun onDetachedFromWindow() {
        // From here on, assigning a section only stores it until the next attach rebuilds the
        // adapter.
        adapter = null

        super.onDetachedFromWindow()
    }

    /**
     * Binds the generated binding to the view group it is given, which is this view.
     */
    private class BindingFactory : (ViewGroup) -> ViewHomeSectionListBinding {
        override fun invoke(viewGroup: ViewGroup): ViewHomeSectionListBinding {
            return ViewHomeSectionListBinding.bind(viewGroup)
        }
    }
}
