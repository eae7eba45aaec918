/*
 * Hosts a two-tab pager for the shelf screen, with one tab for all shelf items and one for cycles,
 * and reports a screen view for the visible tab. onViewCreated builds the TabPagerAdapter and
 * connects it to the pager and the tab strip. onResume and each page selection look up the current
 * tab's fragment class in that adapter and pass it to trackScreen. The adapter is cleared in
 * onDestroyView, so both lookups depend on onViewCreated having run first. The search menu item is
 * shown only when the app flavor enables it, and tapping it goes through the presenter.
 */
package shelf

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import app.ext.trackScreen
import app.tabs.TabPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.databinding.FragmentPagerBinding
import com.jakewharton.rxbinding3.viewpager.RxViewPager
import dagger.Lazy
import shelf3.ShelfFragment as ShelfAllFragment
import shelf.HiltShelfFragment as BasePagerFragment
import com.hannesdorfmann.mosby3.mvp.MvpView
import home.shelf.HomeShelfFragment

class ShelfFragment : BasePagerFragment<FlagParcelable, MvpView, ShelfPresenter>(R.layout.fragment_pager) {
    private val binding by viewBinding(FragmentPagerBinding::bind)
    private var pagerAdapter: TabPagerAdapter? = null

    lateinit var lazyPresenter: Lazy<ShelfPresenter>

    lateinit var appFlavor: AppFlavor

    override fun createPresenter(): ShelfPresenter {
        return lazyPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.search)

        val isSearchToolbarEnabled = appFlavor.isSearchInCategoriesAndShelfToolbarEnabled()
        searchItem.isVisible = isSearchToolbarEnabled
    }

    override fun onDestroyView() {
        // pagerAdapter stays null from here until the next onViewCreated builds a new one.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item is consumed by returning true, and all other items fall through to the
        // superclass.
        val handled = if (item.itemId == R.id.search) {
            openSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onResume() {
        super.onResume()
        // The current pager position picks the reported tab. For example, position 1 reports
        // HomeShelfFragment.
        trackScreen(pagerAdapter!!.getTabInfo(binding.pager.currentItem).clazz, requireActivity(), appTracker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.label_shelf)

        pagerAdapter = TabPagerAdapter(childFragmentManager, binding.pager).apply {
            addTab(getString(R.string.label_shelf_all), ShelfAllFragment::class, null)
            addTab(getString(R.string.label_shelf_cycles), HomeShelfFragment::class, null)
        }

        binding.pager.adapter = pagerAdapter

        // Tracks the screen of every newly selected page
        subscribeSingleSuccess(RxViewPager.pageSelections(binding.pager)) { newPosition ->
            trackScreen(pagerAdapter!!.getTabInfo(newPosition).clazz, requireActivity(), appTracker)
        }

        // The tab strip is attached after the adapter is set, so it can read the tabs from the
        // pager.
        binding.smartTabLayout.setViewPager(binding.pager)
    }

    /**
     * The presenter's navigateBack shows the search screen through the navigator.
     */
    private fun openSearch() {
        presenter.navigateBack()
    }
}
