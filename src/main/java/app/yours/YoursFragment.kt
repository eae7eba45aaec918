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
import factory.DefaultPresenterFactory
import javax.inject.Inject

class YoursFragment : BaseYoursFragment<FlagParcelable, SwipeRefreshLayout, YoursPresModel, YoursView, YoursPresenter>(
        R.layout.fragment_lce_recycler), YoursView {

    @Inject
    internal lateinit var lazyPresenter: Lazy<YoursPresenter>

    /**
     * Holds the last model from setData, which is passed back into loadData.
     */
    override var model: YoursPresModel? = null

    @Suppress("unused")
    private val binding: FragmentLceRecyclerBinding by viewBinding(FragmentLceRecyclerBinding::bind)

    /**
     * True until the first onResume has run, then stays false.
     */
    private var firstResume = true

    /**
     * Starting config. The four header flags come later from setData.
     */
    override var adapterConfig: ProductListAdapterConfig = ProductListAdapterConfig(
            showRecentlyPlayedLabelHeader = true,
            showHeaderDownloaded = true,
            showHeaderFavourites = true,
            showRecentlyPlayedEmptyFooter = true
    )

    override fun refresh(refresh: Boolean) = presenter.loadData(refresh, model)

    /**
     * The presenter comes through Dagger Lazy, so it is only created when first requested.
     */
    override fun createPresenter() = lazyPresenter.get()

    override fun createPresenterProvider() = DefaultPresenterFactory<YoursPresModel, YoursView>()

    override fun setData(data: YoursPresModel) {
        model = data
        // Copies the current adapter config and changes only the header flags. The adapter must
        // already exist, because the !! throws if it is null.
        updateAdapterConfig(adapter!!.config.copy(
                showHeaderRegister = data.isShowHeaderRegister,
                showHeaderShelf = data.isShowHeaderShelf,
                showHeaderJoinClub = data.isShowHeaderJoinClub,
                showHeaderClub = data.isShowHeaderClub
        ))

        // Planned products are never shown on this page.
        bindProductPage(data.products, data.isMoreToLoad, showPlannedProducts = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment gets no onCreateOptionsMenu call, and the settings item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_yours, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.settings -> {
            presenter.openSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // firstResume is read before it is reset, so only the first call passes true.
        presenter.refreshIfNeeded(this, firstResume)
        firstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.bottom_bar_yours)
    }
}
