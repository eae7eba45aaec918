/*
 * Shows a section's categories in a vertical RecyclerView and sets its own visibility from whether
 * a list is present. The list may be assigned before or after the view is attached: the setter
 * binds at once only when attached, and onAttachedToWindow creates the adapter and then binds
 * whatever was stored. Category clicks go from the adapter callback to the presenter, together
 * with the tapped name label.
 */
package com.elnetec.presentation.screen.main.home.screen.categorylist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetec.App
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionCategoryList
import com.elnetec.helper.image.pics.PicsLoader
import com.elnetec.presentation.common.widget.recyclerview.SpaceItemDecoration
import com.elnetec.ui.base.mvp.layout.BaseMvpLayout
import com.elnetec.util.view.ViewUtils
import e.h.a.d.f_2
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_screen_section_item_sets.view.*

class ScreenSectionCategoryListLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseMvpLayout<Any, ScreenSectionCategoryListPresenter>(context, attrs, defStyleAttr), f_2 {

    @Inject lateinit var picsLoader: PicsLoader
    @Inject lateinit var appFlavor: AppFlavor

    // Created only in onAttachedToWindow, so bindList must not run earlier; reading it before then
    // would throw, which is why the setter checks attachment.
    private lateinit var adapter: ScreenSectionCategoryListAdapter

    var screenSectionCategoryList: ScreenSectionCategoryList? = null
        set(value) {
            field = value
            // When not attached yet, onAttachedToWindow binds the list
            if (ViewUtils.isAttached(this)) bindList(screenSectionCategoryList)
        }

    private val component = App.appComponent.categoryListComponent()

    init {
        val spaceDecoration = SpaceItemDecoration(context, R.dimen.space_medium)
        // Added once per instance here rather than on attach, so detaching and reattaching does
        // not stack extra spacing.
        recyclerView.addItemDecoration(spaceDecoration)
    }

    private fun bindList(screenSectionCategoryList: ScreenSectionCategoryList?) {
        // A null list hides the section and leaves the adapter's previous items as they were; a
        // non-null list shows it and replaces the categories.
        ViewUtils.setVisible(this, screenSectionCategoryList != null)
        screenSectionCategoryList?.let { adapter.setCategories(it.categories) }
    }

    override fun createPresenter(): ScreenSectionCategoryListPresenter = component.providePresenter()

    override fun inject() { component.inject(this) }

    override fun getLayoutRes(): Int = R.layout.view_screen_section_item_sets

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        adapter = ScreenSectionCategoryListAdapter(context, picsLoader) { category, categoryNameLabel ->
            presenter.onCategoryClicked(category, categoryNameLabel) }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        bindList(screenSectionCategoryList)
    }
}
