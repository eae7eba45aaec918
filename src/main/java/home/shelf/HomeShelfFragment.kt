/*
 * Product-list fragment for a home shelf that keeps its last bound ShelfState in a field. bindData
 * stores incoming state and provideData returns that same object. loadData asks the presenter to
 * load using the stored state's sort type. The presenter comes from an injected lazy provider, and
 * the view binding is built from the fragment's existing view.
 */
package home.shelf

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.browse.EmptyStateConfig
import app.model.ProductListType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import di.LazyProvider
import javax.inject.Inject
import productlist2.ProductListView
import home.shelf.HiltHomeShelfFragment as BaseShelfFragment

class HomeShelfFragment :
    BaseShelfFragment<FlagParcelable, SwipeRefreshLayout, ShelfState, ProductListView<ShelfState>, ShelfPresenter>() {

    @Inject
    lateinit var lazyPresenter: LazyProvider<ShelfPresenter>

    var state: ShelfState? = null

    override fun provideData() = state

    override fun bindData(data: ShelfState) {
        state = data
    }

    /**
     * Returning null means no list type is given as a sorting source.
     */
    override fun getSortingSource(): ProductListType? = null

    private val binding: FragmentLceRecyclerWithHeaderBinding by viewBinding(BindingFactory())

    override val emptyStateConfig: EmptyStateConfig =
        EmptyStateConfig(iconResId = R.drawable.vic_custom_shelf)

    override fun loadData(forceLoad: Boolean) {
        // Before any state is bound, SortType.DEFAULT is used.
        presenter.loadData(forceLoad, state?.getSortType() ?: SortType.DEFAULT)
    }

    override fun createPresenter(): ShelfPresenter = lazyPresenter.get()

    private class BindingFactory : (Fragment) -> FragmentLceRecyclerWithHeaderBinding {
        override fun invoke(fragment: Fragment): FragmentLceRecyclerWithHeaderBinding {
            // requireView throws if it is called before the fragment has a view.
            return FragmentLceRecyclerWithHeaderBinding.bind(fragment.requireView())
        }
    }

}
