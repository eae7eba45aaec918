/*
 * Shows the favourite products as a list screen with loading, content and empty states, and edits
 * that list in place when favourites change. The presenter hands over loaded data through
 * bindData, and loadData asks it to reload, passing along the state already held. addProduct and
 * removeProduct are called by the presenter. They change the products list of that same held state
 * and push it to the adapter without a full reload. The presenter comes from the injected Lazy, so
 * lazyPresenter must be set before createPresenter runs.
 */
package favourites2

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.browse.EmptyStateConfig
import app.ext.setTitleFromResource
import app.mvp.viewstate.MvpViewState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.elnetec.databinding.FragmentLceRecyclerBinding
import dagger.Lazy
import favourites2.HiltFavouritesFragment as LceFragment
import app.mvp.viewstate.DefaultPresenterFactory

class FavouritesFragment : LceFragment<FlagParcelable, SwipeRefreshLayout, FavouritesState, FavouritesView, FavouritesPresenter>(R.layout.fragment_lce_recycler), FavouritesView {

    override val emptyStateConfig = EmptyStateConfig(R.string.empty_favourites_list, R.drawable.vic_favorite)

    /**
     * Null until the first bindData. While it is null, addProduct and removeProduct do nothing.
     */
    var state: FavouritesState? = null

    override fun provideData(): FavouritesState? = state

    override fun bindData(data: FavouritesState) {
        state = data
    }

    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)

    override fun loadData(isNewState: Boolean) {
        // isNewState becomes the presenter's forceRefresh flag.
        presenter.loadFavourites(isNewState , state)
    }


    lateinit var lazyPresenter: Lazy<FavouritesPresenter>

    override fun createPresenter(): FavouritesPresenter {
        return lazyPresenter.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setTitleFromResource(R.string.label_favourites)
    }

    override fun createViewState(): MvpViewState<FavouritesState, FavouritesView> = DefaultPresenterFactory()

    // Puts the product at the top of the shown list unless it is already there
    override fun addProduct(product: Product) {
        val newList = state?.products

        newList?.also { products ->
            val productIndex = products.indexOfFirst { it.id == product.id }

            // Products are matched by id, so a different instance of a product already listed is
            // not added a second time.
            if (productIndex < 0) {
                products.add(0, product)
                setAdapterData(products, false)
            }
        }
    }

    /**
     * Removes the first entry with the same id and refreshes the adapter. If nothing matches or no
     * state is bound, the list is left as it is.
     */
    override fun removeProduct(product: Product) {
        val newList = state?.products

        newList?.also { products ->
            val productIndex = products.indexOfFirst { it.id == product.id }

            if (productIndex >= 0) {
                // The list edited here is the one provideData returns, so the saved state keeps
                // the removal.
                products.removeAt(productIndex)
                setAdapterData(products, false)
            }
        }
    }

}
