/*
 * Shows the storage volumes in a pull-to-refresh list and highlights the current one. Loading is
 * handed to StoragePresenter, whose StorageState comes back through setData and feeds the adapter.
 * Taps on a row go back to the presenter through selectStorage. The adapter exists only between
 * onViewCreated and onDestroyView.
 */
package app.listing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.dialogs.Navigator
import app.ext.applyDefaultVerticalPadding
import app.ext.getFragmentColor
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ui.list.StorageAdapter
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import dagger.Lazy
import javax.inject.Inject
import presentation.decoration.DividerItemDecoration
import storage.StorageDir
import storage.cache.StorageManager
import app.mvp.viewstate.MvpViewState
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.lce.LceView

class StorageSettingsFragment : SwipeRefreshListingFragment<FlagParcelable,
        SwipeRefreshLayout,
        StorageState,
        LceView<StorageState>,
        StoragePresenter>(R.layout.fragment_lce_recycler) {

    @Inject
    lateinit var storagesManager: StorageManager
    @Inject
    lateinit var activityNavigator: Navigator

    @Inject lateinit var lazyPresenter: Lazy<StoragePresenter>
    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)

    /**
     * This holds the last state delivered by setData and stays null until the first delivery.
     */
    private var selectedData: StorageState? = null

    /**
     * This throws if it is called before setData has stored any state.
     */
    override fun getData(): StorageState =
        selectedData!!

    override fun createPresenter(): StoragePresenter =
        lazyPresenter.get()

    override fun createViewState(): MvpViewState<StorageState, LceView<StorageState>> =
        DefaultPresenterFactory()

    override fun setData(data: StorageState) {
        selectedData = data
        // The items are submitted before the selected index is set, so the index refers to the new
        // list; -1 marks no row as selected.
        storageAdapter!!.submitItems(data.storageDirs)
        storageAdapter!!.setSelectedIndex(data.selectedIndex)
    }

    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh)
    }

    /**
     * This is created in onViewCreated and cleared in onDestroyView, so setData throws on its !!
     * if it runs outside that span.
     */
    private var storageAdapter: StorageAdapter? = null

    override fun onDestroyView() {
        // The adapter is dropped before super tears the view down.
        storageAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.pref_download_choose_storage_title)
        // Each swipe gesture reloads with refresh set to true, while errors from the refresh
        // stream are ignored.
        subscribeNoError(contentView.refreshes()) { loadData(true) }
        // Row taps are forwarded to the presenter through selectStorage.
        storageAdapter = StorageAdapter(requireHostActivity(), { storageDir -> selectStorage(storageDir)}, storagesManager)
        with(binding.recyclerView) {
            applyDefaultVerticalPadding()
            setHasFixedSize(false)

            adapter = storageAdapter
            // The divider decoration is inserted at index 0, ahead of any others.
            addItemDecoration(DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider), 0)
            layoutManager = LinearLayoutManager(activity)
        }
        with(binding) {
            container.setBackgroundColor(getFragmentColor(R.color.themed_window_bg))
        }
    }

    private fun selectStorage(storageDir: StorageDir) {
        presenter.onStorageSelected(storageDir)
    }

}
