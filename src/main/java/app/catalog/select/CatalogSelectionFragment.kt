/*
 * Shows the available catalogs and lets the user switch to another one. The presenter's
 * CatalogsState arrives through setData, which keeps it and hands its set to the adapter. A tapped
 * row goes back to the presenter together with that whole set. Pulling to refresh on the content
 * view calls loadData(true).
 */
package app.catalog.select

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.applyDefaultVerticalPadding
import app.ext.getFragmentColor
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ui.list.CatalogSelectionAdapter
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import dagger.Lazy
import javax.inject.Inject
import app.args.FlagParcelable
import app.catalog.select.HiltCatalogSelectionFragment as BaseSwipeRefreshFragment
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.data.RetainingLceViewState as LceViewState
import app.mvp.lce.LceView
import presentation.decoration.DividerItemDecoration
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.LceViewState as ViewState

class CatalogSelectionFragment : BaseSwipeRefreshFragment<FlagParcelable, SwipeRefreshLayout, CatalogsState, LceView<CatalogsState>, CatalogSelectionPresenter>(R.layout.fragment_lce_recycler) {

    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)

    @Inject
    lateinit var lazyPresenter: Lazy<CatalogSelectionPresenter>

    override fun createPresenter(): CatalogSelectionPresenter = lazyPresenter.get()

    override fun createViewState(): ViewState<CatalogsState, LceView<CatalogsState>> = LceViewState()

    /**
     * Last state from setData, null until the first load arrives.
     */
    private var state: CatalogsState? = null

    /**
     * Throws if called before setData has stored a state.
     */
    override fun getData() = state!!

    private var adapter: CatalogSelectionAdapter? = null

    override fun setData(data: CatalogsState) {
        state = data
        // Needs the view alive, since the adapter exists only between onViewCreated and
        // onDestroyView.
        adapter!!.submitItems(data.catalogAndStates)
    }

    /**
     * Ignored before the first load; the full set lets the presenter rebuild the catalog list.
     */
    private fun onCatalogSelected(catalogAndSelectionState: AvailableCatalogAndSelectionState) =
        state?.let { presenter.selectCatalog(it.catalogAndStates, catalogAndSelectionState) }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    override fun onDestroyView() {
        // Released with the view so a recreated view gets a fresh adapter.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.pref_account_multiple_accounts_title)

        // Pull-to-refresh reloads the catalogs
        subscribeSingleSuccess(contentView.refreshes()) { loadData(true) }

        adapter = CatalogSelectionAdapter { onCatalogSelected(it) }
        with(binding.recyclerView) {
            applyDefaultVerticalPadding()
            setHasFixedSize(false)
            // Qualified because inside with(recyclerView) a bare adapter names the RecyclerView's
            // own property.
            adapter = this@CatalogSelectionFragment.adapter
            // Index 0 places the divider before any other decoration.
            addItemDecoration(DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider), 0)
            layoutManager = LinearLayoutManager(requireHostActivity())
        }

        binding.container.setBackgroundColor(getFragmentColor(R.color.themed_window_bg))
    }
}
