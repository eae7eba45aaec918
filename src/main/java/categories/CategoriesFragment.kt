/*
 * Shows a swipe-refreshable list of categories: the top-level ones when the Args carry no
 * categoryId, otherwise the children of that category. Loading goes through CategoriesPresenter,
 * whose results arrive in setData, are kept in presModel and passed to the adapter, while getData
 * returns the same model to the base class. The adapter exists only between onViewCreated and
 * onDestroyView, and a tapped row goes back to the presenter together with the parent category of
 * the current list.
 */
package categories

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.getFragmentColor
import app.ext.requireHostActivity
import app.ext.setActionBarTitles
import app.image.ImageLoader
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import by.kirich1409.viewbindingdelegate.viewBinding
import categories2.CategoryListAdapter
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.mvp.lce.LceView
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.viewstate.MvpViewState
import categories.HiltCategoriesFragment as RegisterPresenter
import dagger.Lazy
import presentation.decoration.DividerItemDecoration

class CategoriesFragment : RegisterPresenter<CategoriesFragment.Args, SwipeRefreshLayout, CategoriesPresModel, LceView<CategoriesPresModel>, CategoriesPresenter>(R.layout.fragment_lce_recycler) {

    /**
     * Screen arguments: title replaces the default action bar title, and a non-null categoryId
     * switches the list to that category's subcategories and leaves out the search menu.
     */
    @Parcelize
    data class Args(
        val title: String? = null,
        val categoryId: String? = null
    ) : Parcelable

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appFlavor: AppFlavor

    /**
     * Built in onViewCreated and nulled in onDestroyView so it does not outlive the view it was
     * created with; setData asserts it is non-null.
     */
    private var adapter: CategoryListAdapter? = null

    @Inject
    lateinit var lazyPresenter: Lazy<CategoriesPresenter>

    /**
     * Latest model from setData; it stays null until the first load delivers data, so getData and
     * the click listener assert it is set.
     */
    private var presModel: CategoriesPresModel? = null

    private lateinit var linearLayoutManager: LinearLayoutManager

    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun createPresenter(): CategoriesPresenter {
        // The injected Lazy defers building the presenter until the base class asks for it here.
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<CategoriesPresModel, LceView<CategoriesPresModel>> {
        return DefaultPresenterFactory()
    }

    override fun getData(): CategoriesPresModel {
        // Throws if the base class asks before the first setData.
        return presModel!!
    }

    override fun setData(data: CategoriesPresModel) {
        presModel = data
        adapter!!.setCategories(data.categories, data.contentLangs)
    }

    override fun loadData(refresh: Boolean) {
        // Passes the current model, which is null before the first load, with the Args'
        // categoryId; refresh is true when it comes from a swipe.
        presenter.loadData(refresh, presModel, getParcelable().categoryId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Search is offered only on the top-level list, and even there the item is inflated but
        // hidden unless the flavor enables it.
        if (getParcelable().categoryId == null) {
            inflater.inflate(R.menu.menu_search, menu)
            menu.findItem(R.id.search).isVisible = appFlavor.isSearchInCategoriesAndShelfToolbarEnabled()
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.search) {
            presenter.openSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getParcelable().title ?: getString(R.string.bottom_bar_categories)
        setActionBarTitles(title = title)
        // Each swipe-to-refresh gesture reloads with refresh set to true.
        subscribeNoError(contentView.refreshes()) {
            loadData(true)
        }
        linearLayoutManager = LinearLayoutManager(requireHostActivity())
        val decoration = DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider)
        // Index 0 places the divider before any other decoration on the list.
        binding.recyclerView.addItemDecoration(decoration, 0)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.container.setBackgroundColor(getFragmentColor(R.color.themed_window_bg))
        // Rows only exist after setData has filled the adapter, so presModel is set by the time a
        // click arrives.
        adapter = CategoryListAdapter(requireHostActivity(),
                categoryClickListener = { category, categoryNameLabel, _ ->
                    presenter.openCategory(category, categoryNameLabel, presModel!!.parentCategory)
                })
        binding.recyclerView.adapter = adapter
    }
}
