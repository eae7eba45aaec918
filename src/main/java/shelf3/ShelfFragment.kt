/*
 * Shows the shelf product list on a swipe-to-refresh screen, with its presenter supplied through
 * injection. The base fragment passes the current ShelfParams to bindData, which stores them for
 * provideData. loadData reads them back to choose a sort type and then asks the presenter to load.
 */
package shelf3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.browse.EmptyStateConfig
import app.ext.setTitleFromResource
import app.model.ProductListType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import dagger.Lazy
import javax.inject.Inject
import productlist2.ProductListView
import shelf3.HiltShelfFragment as BaseLceFragment

class ShelfFragment : BaseLceFragment<FlagParcelable, SwipeRefreshLayout, ShelfParams, ProductListView<ShelfParams>, ShelfPresenter>() {
    @Inject
    lateinit var lazyPresenter: Lazy<ShelfPresenter>
    private var currentParams: ShelfParams? = null
    private val binding by viewBinding { fragment: ShelfFragment -> FragmentLceRecyclerWithHeaderBinding.bind(fragment.requireView()) }

    override val emptyStateConfig = EmptyStateConfig(iconResId = R.drawable.vic_custom_shelf)
    override fun getSortingSource() = ProductListType.SHELF

    override fun loadData(refresh: Boolean) {
        val params = provideData()
        // Before any params have been bound, currentParams is null, so the shelf list type's
        // default sort is used.
        val sortType:SortType = params?.getSortType() ?: getSortingSource().defaultSortType
        presenter.loadData(refresh, params, sortType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_shelf)
    }

    /**
     * Dagger's Lazy creates the presenter on its first get and returns that same instance
     * afterwards.
     */
    override fun createPresenter() = lazyPresenter.get()
    override fun provideData() = currentParams
    override fun bindData(currentParams: ShelfParams) {
        this.currentParams = currentParams
    }

}
