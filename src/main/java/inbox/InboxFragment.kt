/*
 * Shows the inbox as a paginated message list and forwards user actions to the presenter. A first
 * page arrives through setData, which stores the state, replaces the adapter's data and rebinds
 * infinite scroll. Later pages arrive through showPage, which appends to both the stored state and
 * the adapter. PagingCallbacks read the stored state's moreLink and isLoadingPage, so setData must
 * have run before any paging callback or view method that reads currentData. The adapter and
 * pagination exist only between onViewCreated and onDestroyView.
 */
package inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Message
import com.elnetec.databinding.FragmentLceRecyclerBinding
import app.args.FlagParcelable
import presentation.decoration.PaddingItemDecoration
import app.browse.EmptyStateConfig
import app.ext.getDimensionPixels
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ext.setVisibleOrGone
import app.ext.setupPagination
import app.image.ImageLoader
import dagger.Lazy
import javax.inject.Inject
import app.messages.MessagesAdapter
import com.paginate.Paginate
import app.ui.swiperefresh.refreshEvents
import org.ocpsoft.prettytime.PrettyTime
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.mvp.viewstate.DefaultPresenterFactory
import inbox.HiltInboxFragment as BaseSwipeRefreshFragment

class InboxFragment : BaseSwipeRefreshFragment<FlagParcelable, SwipeRefreshLayout, InboxState, InboxView, InboxPresenter>(R.layout.fragment_lce_recycler), InboxView {

    @Inject
    lateinit var lazyPresenter: Lazy<InboxPresenter>

    @Inject
    lateinit var prettyTime: PrettyTime

    @Inject
    lateinit var picsLoader: ImageLoader

    /**
     * Shared list state that paging callbacks, the presenter's view calls and getData all read or
     * change in place; it is null until the first setData, and every access uses !!, so any
     * earlier call throws.
     */
    private var currentData: InboxState? = null

    private val binding by viewBinding(ViewBindingFactory(), emptyVbCallback())

    private var infiniteScroll: Paginate? = null

    private var adapter: MessagesAdapter? = null

    override fun createPresenter() = lazyPresenter.get()

    override fun createViewState() = DefaultPresenterFactory<InboxState, InboxView>()

    override fun getData() = currentData!!

    /**
     * Hands the presenter the refresh flag together with the current state, which is null before
     * the first load.
     */
    override fun loadData(pullToRefresh: Boolean) = presenter.loadData(pullToRefresh, currentData)

    override fun setData(data: InboxState) {
        currentData = data
        updateList(data.messages, data.notSeenMessagesIds)
        // The previous Paginate instance is passed in and replaced by the result; more pages are
        // offered only when the state holds a next-page link.
        infiniteScroll = setupPagination(binding.recyclerView, infiniteScroll, isMoreToLoad = data.moreLink != null, paginateCallbacks = PagingCallbacks())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Drops the adapter and unbinds pagination before the view goes away; infiniteScroll is reset
     * to null so the next setData starts pagination afresh.
     */
    override fun onDestroyView() {
        adapter = null
        infiniteScroll?.unbind()
        infiniteScroll = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.bottom_bar_inbox)
        val emptyStateConfig = EmptyStateConfig(R.string.empty_inbox_list, R.drawable.vic_email)
        binding.emptyView.bindEmptyListConfig(emptyStateConfig)
        // Each pull-to-refresh event reloads the first page with pullToRefresh set to true.
        subscribeSingleSuccess(contentView.refreshEvents()) { loadData(pullToRefresh = true) }
        binding.recyclerView.addItemDecoration(PaddingItemDecoration(requireHostActivity(), R.dimen.space_small))
        val recyclerViewPadding = getDimensionPixels(R.dimen.space_small)
        // The adapter is built here, so updateList or showPage called before onViewCreated or
        // after onDestroyView would throw on adapter!!.
        adapter = MessagesAdapter(context = requireHostActivity(),
                picsLoader = picsLoader,
                prettyTime = prettyTime,
                listener = ::onMessageClick,
                deeplinkListener = ::openDeeplink)
        binding.recyclerView.apply {
            setPadding(recyclerViewPadding, recyclerViewPadding, recyclerViewPadding, recyclerViewPadding)
            setHasFixedSize(false)
            // The qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@InboxFragment.adapter
            layoutManager = LinearLayoutManager(requireHostActivity())
        }
    }

    private fun onMessageClick(message: Message, action: MessagesAdapter.MessageAction) {
        when (action) {
            MessagesAdapter.MessageAction.CLICK -> openMessage(message)
            MessagesAdapter.MessageAction.MARK_AS_SEEN -> markMessageAsSeen(message)
        }
    }

    private fun openDeeplink(deeplink: String) {
        navigateToDeeplink(deeplink)
    }

    private fun navigateToDeeplink(deeplink: String) {
        presenter.navigateToDeeplink(deeplink)
    }

    private fun markMessageAsSeen(message: Message) {
        presenter.markAsSeen(message)
    }

    private fun openMessage(message: Message) {
        presenter.openMessage(message)
    }

    /**
     * The empty view is shown only for an empty list; the adapter's whole data set is replaced,
     * not appended to.
     */
    private fun updateList(newMessageList: List<Message>, notSeenIds: List<String>) {
        binding.emptyView.setVisibleOrGone(newMessageList.isEmpty())
        adapter!!.replaceDataSet(newMessageList, notSeenIds)
    }

    /**
     * Changes only the stored id list; the adapter is not told here.
     */
    override fun removeFromNotSeen(message: Message) {
        currentData!!.notSeenMessagesIds.remove(message.id)
    }

    /**
     * Stores the new link, clears the loading flag so the next scroll can ask again, and appends
     * the page to both the state and the adapter, keeping the two in step.
     */
    override fun showPage(page: List<Message>, moreLink: String?) {
        currentData!!.moreLink = moreLink
        currentData!!.isLoadingPage = false
        currentData!!.messages.addAll(page)
        adapter!!.addToDataSet(page)
    }

    override fun showPageFailure() {
        currentData!!.isLoadingPage = false
    }

    inner class PagingCallbacks : Paginate.Callbacks {
        override fun onLoadMore() {
            // With no next link nothing is asked for; otherwise the flag is set before the request
            // so isLoading reports true while that page is in flight.
            currentData!!.moreLink?.let {
                currentData!!.isLoadingPage = true
                presenter.loadNextPage(it)
            }
        }

        override fun hasLoadedAllItems(): Boolean {
            return currentData!!.moreLink == null
        }

        override fun isLoading() = currentData!!.isLoadingPage
    }

    /**
     * Binds to the fragment's existing view; requireView throws if it is called while no view
     * exists.
     */
    private class ViewBindingFactory : (Fragment) -> FragmentLceRecyclerBinding {
        override fun invoke(fragment: Fragment) =
                FragmentLceRecyclerBinding.bind(fragment.requireView())
    }
}
