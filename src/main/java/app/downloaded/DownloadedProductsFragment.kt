/*
 * Shows the user's downloaded products on a refreshable list screen, backed by a presenter that is
 * injected lazily. The base fragment calls loadData, which asks the presenter for the list. Each
 * state the presenter delivers through bindData is kept in currentState and handed back by
 * provideData, which is how the view state reads the current data.
 */
package app.downloaded

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.browse.EmptyStateConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import app.ext.setTitleFromResource
import dagger.Lazy
import javax.inject.Inject
import app.mvp.viewstate.MvpViewState
import app.mvp.viewstate.DefaultPresenterFactory
import app.downloaded.HiltDownloadedProductsFragment as LceFragment

class DownloadedProductsFragment : LceFragment<FlagParcelable, SwipeRefreshLayout, DownloadedProductsState, DownloadedProductsView, DownloadedProductsPresenter>(R.layout.fragment_lce_recycler), DownloadedProductsView {

    private val binding: FragmentLceRecyclerBinding by viewBinding(FragmentLceRecyclerBinding::bind)

    @Inject
    lateinit var lazyPresenter: Lazy<DownloadedProductsPresenter>

    /**
     * Stays null until the first bindData call, so provideData returns null before any list has
     * loaded.
     */
    private var currentState: DownloadedProductsState? = null

    override val emptyStateConfig = EmptyStateConfig(
        textResId = R.string.empty_downloaded_products_list,
        iconResId = R.drawable.vic_get_app
    )

    fun provideEmptyStateConfig(): EmptyStateConfig = emptyStateConfig

    override fun loadData(retry: Boolean) {
        presenter.loadDownloadedProducts(retry)
    }

    override fun createPresenter(): DownloadedProductsPresenter {
        // The presenter is built on the first get, so injection must have filled lazyPresenter
        // before the base class calls createPresenter.
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<DownloadedProductsState, DownloadedProductsView> {
        // A new factory is returned on each call, and it holds no reference to currentState.
        return DefaultPresenterFactory<DownloadedProductsState, DownloadedProductsView>()
    }

    override fun provideData(): DownloadedProductsState? {
        return currentState
    }

    override fun bindData(state: DownloadedProductsState) {
        currentState = state
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set after super.onViewCreated, so the base class has finished its own view
        // setup first.
        setTitleFromResource(R.string.label_downloaded)
    }
}
