/*
 * Shows the downloaded items in a list under a floating header with a "delete all" button, and
 * sends every user action to the presenter. Pull-to-refresh, row deletion and the header button
 * each call one presenter method. The presenter answers through setData, which stores the model
 * and pushes its elements to the adapter. The adapter exists only between onViewCreated and
 * onDestroyView, so setData must not run while the view is destroyed. getData throws until setData
 * has run once.
 */
package cleardownloaded

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.ClearDownloadedElement
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import app.ext.getColorRes
import app.ext.getDimensionPixels
import app.ext.hide
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ext.setVisibleOrGone
import app.ext.show
import app.image.ImageLoader
import app.ui.list.ClearDownloadedAdapter
import app.ui.swiperefresh.refreshEvents
import com.jakewharton.rxbinding3.view.clicks
import app.args.FlagParcelable
import app.mvp.viewstate.MvpViewState
import presentation.decoration.DividerItemDecoration
import dagger.Lazy
import javax.inject.Inject
import app.mvp.viewstate.DefaultPresenterFactory
import cleardownloaded.HiltClearDownloadedFragment as BaseSwipeRefreshFragment

class ClearDownloadedFragment : BaseSwipeRefreshFragment<FlagParcelable, SwipeRefreshLayout, ClearDownloadedModel, ClearDownloadedView, ClearDownloadedPresenter>(R.layout.fragment_lce_recycler_with_header), ClearDownloadedView {

    /**
     * Bound from requireView(), so it may only be used while the fragment's view exists.
     */
    private val binding by viewBinding({ fragment: Fragment -> FragmentLceRecyclerWithHeaderBinding.bind(fragment.requireView()) })

    @Inject lateinit var picsLoader: ImageLoader

    @Inject lateinit var lazyPresenter: Lazy<ClearDownloadedPresenter>

    /**
     * Created in onViewCreated and nulled in onDestroyView so it does not outlive the view; the !!
     * in showData relies on this window.
     */
    private var adapter: ClearDownloadedAdapter? = null

    /**
     * The last model given to setData; getData hands it back for the view state.
     */
    private var model: ClearDownloadedModel? = null

    override fun onDestroyView() {
        // Cleared before super so no list reference survives after the view is torn down.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_clear_downloaded)
        with (binding.floatingHeaderView) {
            sortRoot.hide()
            headerLeftBtn.text = getString(R.string.button_delete_all_files)
            // A header tap goes straight to the presenter's deleteAll with no confirmation step
            // here.
            subscribeNoError(headerLeftBtn.clicks()) {
                deleteAll()
            }
            headerLeftBtn.show()
        }
        // Top padding equal to the header height keeps the first row from sitting under the
        // floating header.
        binding.recyclerView.setPadding(0, getDimensionPixels(R.dimen.recycler_header_height), 0, 0)
        // A swipe reloads with pullToRefresh = true, unlike the reloads after deletions in the
        // presenter, which pass false.
        subscribeNoError(contentView.refreshEvents()) { loadData(true) }
        // The row callback's second argument is ignored; only the element is forwarded for
        // deletion.
        adapter = ClearDownloadedAdapter(requireHostActivity(), picsLoader) { audiobookAndSize, _ ->
            deleteElement(audiobookAndSize)
        }
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.adapter = adapter
        val itemDecoration = DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider)
        val layoutManager = LinearLayoutManager(requireHostActivity())
        // Index 0 puts the divider first among the list's decorations.
        binding.recyclerView.addItemDecoration(itemDecoration, 0)
        binding.recyclerView.layoutManager = layoutManager
        binding.container.setBackgroundColor(requireActivity().getColorRes(R.color.themed_window_bg))
    }

    override fun getData(): ClearDownloadedModel {
        return model!!
    }

    override fun setData(data: ClearDownloadedModel) {
        this.model = data
        showData(data.elements)
    }

    override fun createPresenter(): ClearDownloadedPresenter {
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<ClearDownloadedModel, ClearDownloadedView> {
        return DefaultPresenterFactory()
    }


    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadElements(pullToRefresh)
    }

    private fun deleteElement(downloadAndSize: ClearDownloadedElement) {
        presenter.deleteElement(downloadAndSize)
    }

    private fun deleteAll() {
        presenter.deleteAll()
    }

    private fun showData(data: List<ClearDownloadedElement>) {
        // The list is still submitted when empty, so stale rows are cleared while the empty view
        // shows.
        binding.emptyView.setVisibleOrGone(data.isEmpty())
        adapter!!.submitItems(data)
    }
}
