/*
 * Shows the "yours" product list in an LCE recycler layout, with the presenter injected lazily and
 * created through createPresenter. The latest YoursPresModel is kept in a field: setData and
 * bindData store it, provideData returns it, and refresh passes it to presenter.loadData. setData
 * layers the model's four header flags over the fixed adapter config and then hands the products
 * to the adapter. Every resume after the first asks the presenter to refresh, and the settings
 * menu item opens settings through the presenter.
 */
package app.yours

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import app.args.FlagParcelable
import app.browse.ProductListAdapterConfig
import app.ext.setTitleFromResource
import dagger.Lazy
import app.mvp.viewstate.DefaultPresenterFactory
import app.yours.HiltYoursFragment as BaseYoursFragment
import javax.inject.Inject

class YoursFragment : BaseYoursFragment<FlagParcelable, SwipeRefreshLayout, YoursPresModel, YoursView, YoursPresenter>(
        R.layout.fragment_lce_recycler), YoursView {

    /**
     * Because of Lazy, the presenter is built only when createPresenter first calls get().
     */
    @Inject
    internal lateinit var lazyPresenter: Lazy<YoursPresenter>

    /**
     * Null until setData or bindData runs; it is sent to the presenter as the old model.
     */
    var model: YoursPresModel? = null

    override fun provideData(): YoursPresModel? = model

    override fun bindData(data: YoursPresModel) {
        model = data
    }

    override fun loadData(pullToRefresh: Boolean) = refresh(pullToRefresh)

    @Suppress("unused")
    private val binding: FragmentLceRecyclerBinding by viewBinding(FragmentLceRecyclerBinding::bind)

    /**
     * Stays true only until the first onResume has finished, so the presenter can skip refreshing
     * on that first resume.
     */
    private var firstResume = true

    /**
     * These flags never change; the header flags that depend on the user are copied in by setData.
     */
    override val adapterConfig: ProductListAdapterConfig = ProductListAdapterConfig(
            isShowRecentlyPlayedLabelHeader = true,
            isShowHeaderDownloaded = true,
            isShowHeaderFavourites = true,
            isShowRecentlyPlayedEmptyFooter = true
    )

    override fun refresh(refresh: Boolean) = presenter.loadData(refresh, model)

    override fun createPresenter() = lazyPresenter.get()

    override fun createViewState() = DefaultPresenterFactory<YoursPresModel, YoursView>()

    override fun setData(data: YoursPresModel) {
        model = data
        // The adapter must already exist here, since the `!!` throws otherwise; only the four
        // header flags change and the other options are kept.
        setAdapterConfig(adapter!!.options.copy(
                isShowHeaderRegister = data.isShowHeaderRegister,
                isShowHeaderShelf = data.isShowHeaderShelf,
                isShowHeaderJoinClub = data.isShowHeaderJoinClub,
                isShowHeaderClub = data.isShowHeaderClub
        ))

        setAdapterData(data.products, data.isMoreToLoad, showEmptyView = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_yours, menu)
    }

    /**
     * Returning true marks the settings item as handled; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.settings -> {
            presenter.openSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The call is made before the flag is cleared, so the presenter sees true only on the
        // first resume.
        presenter.refreshIfNeeded(this, firstResume)
        firstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.bottom_bar_yours)
    }
}
