/*
 * Shows the products of one pack, chosen by packId and packType from Args, as a sortable product
 * list. Loading goes through PackPresenter. The model it returns is kept through bindData, so the
 * next load can reuse its sort type and pass it back as current data. The action bar first shows
 * the preload title from Args and then the pack's real name once data arrives.
 */
package pack

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.setActionBarTitles
import app.model.ProductListType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import dagger.Lazy
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import productlist2.ProductListView
import pack.HiltPackFragment as SortableProductListFragment

class PackFragment :
    SortableProductListFragment<PackFragment.Args,
            SwipeRefreshLayout,
            PackPresModel,
            ProductListView<PackPresModel>,
            PackPresenter>() {

    @Inject
    lateinit var lazyPresenter: Lazy<PackPresenter>

    /**
     * This is set by bindData and read by loadData and provideData; it stays null before the first
     * result.
     */
    private var currentData: PackPresModel? = null

    override fun getSortingSource() = ProductListType.PACK

    private val binding by viewBinding(FragmentLceRecyclerWithHeaderBinding::bind)

    override fun onResume() {
        // The screen view is logged with the preload title from Args, not the loaded pack name,
        // before super.onResume runs.
        appTracker.logScreenView(requireActivity(), getParcelable().preloadTitle)
        super.onResume()
    }

    override fun loadData(refresh: Boolean) {
        // A reload keeps the sort of the last shown data; the first load uses the default sort of
        // the PACK list type.
        val sortType = currentData?.getSortType() ?: getSortingSource().defaultSortType
        presenter.loadData(refresh, currentData, getParcelable().packId, getParcelable().packType, sortType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitles(getParcelable().preloadTitle)
    }

    override fun createPresenter(): PackPresenter =
        lazyPresenter.get()

    override fun provideData(): PackPresModel? = currentData

    override fun bindData(data: PackPresModel) {
            currentData = data
        }

    override fun setData(data: PackPresModel) {
        // The footer option from Args is written into a copy of the adapter options before
        // super.setData renders the items.
        setAdapterConfig(adapter!!.options.copy(isShowBrowseClubFooter = getParcelable().isShowBrowseClubFooter))
        super.setData(data)
        // The pack's loaded name replaces the preload title set in onViewCreated.
        setActionBarTitles(data.pack.name)

    }

    @Parcelize
    data class Args (
            val packId: String,
            val packType: PackType,
            val preloadTitle: String,
            val isShowBrowseClubFooter: Boolean
    ) : Parcelable
}
