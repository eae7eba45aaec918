/*
 * Renders a section's item sets as a vertical list and shows the section only while a value is
 * set. A value assigned before attachment is kept and bound in onAttachedToWindow, which first
 * builds the adapter with the image loader and a click callback that hands the tapped element to
 * the presenter.
 */
package com.elnetec.presentation.screen.main.home.screen.itemsets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetec.App
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.elnetec.helper.image.pics.PicsLoader
import com.elnetec.presentation.common.widget.recyclerview.SpaceItemDecoration
import com.elnetec.ui.base.mvp.layout.BaseMvpLayout
import com.elnetec.util.view.ViewUtils
import e.h.a.d.f_2
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_screen_section_item_sets.view.*

class ScreenSectionItemSetsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseMvpLayout<Any, ScreenSectionItemSetsPresenter>(context, attrs, defStyleAttr), f_2 {

    @Inject lateinit var picsLoader: PicsLoader
    @Inject lateinit var appFlavor: AppFlavor

    // Exists only after the first onAttachedToWindow; each reattach replaces it with a new adapter
    // that then receives the current sets.
    private lateinit var adapter: ScreenSectionItemSetsAdapter

    var screenSectionItemSets: ScreenSectionItemSets? = null
        set(value) {
            field = value
            // When not attached yet, onAttachedToWindow binds the sets
            if (ViewUtils.isAttached(this)) bindSets(screenSectionItemSets)
        }

    private val component = App.appComponent.itemSetsComponent()

    init {
        val spaceDecoration = SpaceItemDecoration(context, R.dimen.space_medium)
        recyclerView.addItemDecoration(spaceDecoration)
    }

    private fun bindSets(screenSectionItemSets: ScreenSectionItemSets?) {
        ViewUtils.setVisible(this, screenSectionItemSets != null)
        // For example, setting null after sets were shown hides the view but keeps the old
        // elements in the adapter.
        screenSectionItemSets?.let { adapter.setElements(it.elements) }
    }

    override fun createPresenter(): ScreenSectionItemSetsPresenter = component.providePresenter()

    override fun inject() { component.inject(this) }

    // Same layout resource as the category list section, so both rely on its recyclerView.
    override fun getLayoutRes(): Int = R.layout.view_screen_section_item_sets

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        adapter = ScreenSectionItemSetsAdapter(picsLoader) { element ->
            presenter.onElementClicked(element) }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        bindSets(screenSectionItemSets)
    }
}
