/*
 * Shows a pull-to-refresh list of screen sections whose data comes from CalvoLioPresenter. The
 * Args flag picks the title and is passed to the presenter on every load, while a swipe on the
 * content view forces a reload. setData stores the model and pushes its items into the adapter.
 * The adapter exists only between onViewCreated and onDestroyView, so setData must run inside that
 * window.
 */
package calvolio

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnetec.data.memory.entity.AppConfig
import app.ext.dpToPx
import app.ext.setTitleFromResource
import app.player.PlayerState as AppPreferences
import app.section.ScreenSectionAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.view.BrowseView as Analytics
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import dagger.Lazy
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.mvp.lce.LceView
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.viewstate.MvpViewState
import calvolio.HiltCalvoLioFragment as LceFragment

class CalvoLioFragment : LceFragment<CalvoLioFragment.Args,
        SwipeRefreshLayout, CalvoLioPresModel, LceView<CalvoLioPresModel>,
        CalvoLioPresenter>(R.layout.fragment_lce_recycler) {

    @Parcelize
    data class Args(val isHideToggleAndForceClub: Boolean = false) : Parcelable

    @Inject lateinit var lazyPresenter: Lazy<CalvoLioPresenter>
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var appPrefs: AppPreferences
    @Inject lateinit var analytics: Analytics
    private var adapter: ScreenSectionAdapter? = null
    /**
     * The binding is built from requireView, so it can only be read while the fragment's view
     * exists.
     */
    private val binding: FragmentLceRecyclerBinding by viewBinding(ViewBindingFactory())

    override fun createPresenter(): CalvoLioPresenter = lazyPresenter.get()

    override fun createViewState(): MvpViewState<CalvoLioPresModel, LceView<CalvoLioPresModel>> = DefaultPresenterFactory()

    private var data: CalvoLioPresModel? = null

    /**
     * This throws if it is read before setData has stored a model.
     */
    override fun getData(): CalvoLioPresModel = data!!

    override fun setData(data: CalvoLioPresModel) {
        this.data = data
        adapter!!.setItems(data.items)
    }

    override fun loadData(forceRefresh: Boolean) {
        // The fragment's forceRefresh becomes the presenter's refresh argument. The Args flag is
        // what travels as the presenter's forceRefresh.
        presenter.loadData(forceRefresh, data, getParcelable().isHideToggleAndForceClub)
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets it be released with the destroyed view.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        setTitleFromResource(
                if (getParcelable().isHideToggleAndForceClub) R.string.button_free_in_elnetec_club
                else R.string.bottom_bar_categories)

        // Each swipe gesture reloads with forceRefresh set to true.
        subscribeNoError(contentView.refreshes()) { loadData(true) }

        adapter = ScreenSectionAdapter(analytics, false)
        with(binding.recyclerView) {
            adapter = this@CalvoLioFragment.adapter
            layoutManager = LinearLayoutManager(activity)
            // Adds 16dp of bottom padding, converted to pixels for this device.
            setPadding(0, 0, 0, this@CalvoLioFragment.dpToPx(16f))
        }
    }

    class ViewBindingFactory : (Fragment) -> FragmentLceRecyclerBinding {
        override fun invoke(fragment: Fragment): FragmentLceRecyclerBinding =
                FragmentLceRecyclerBinding.bind(fragment.requireView())
    }
}
