/*
 * Screen that lists an audiobook's attachments, with pull-to-refresh and an empty-state view.
 * onViewCreated sets up the list and the refresh gesture. loadData asks the presenter for the
 * audiobook named in the fragment's Args, and setData stores the resulting state and pushes its
 * attachments to the adapter. The adapter exists only between onViewCreated and onDestroyView, so
 * data must arrive within that window.
 */
package app.ui.attachment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browse.EmptyStateConfig
import app.ext.getDimensionPixels
import app.mvp.lce.LceView
import app.ui.attachment.HiltAttachmentsFragment as BaseSwipeRefreshFragment
import app.ext.setTitleFromResource
import app.ext.setVisibleOrGone
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.databinding.FragmentLceRecyclerBinding
import dagger.Lazy
import app.mvp.viewstate.MvpViewState
import app.mvp.viewstate.DefaultPresenterFactory
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class AttachmentsFragment : BaseSwipeRefreshFragment<AttachmentsFragment.Args,
        SwipeRefreshLayout,
        AttachmentsState,
        LceView<AttachmentsState>,
        AttachmentsPresenter>(R.layout.fragment_lce_recycler) {

    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)
    /**
     * Null while no view exists. showAttachments dereferences it with !!, so it throws if setData
     * runs outside the view's lifetime.
     */
    private var attachmentAdapter: AttachmentAdapter? = null
    private var currentData: AttachmentsState? = null
    @Inject
    lateinit var lazyPresenter: Lazy<AttachmentsPresenter>

    override fun createPresenter(): AttachmentsPresenter {
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<AttachmentsState, LceView<AttachmentsState>> {
        return DefaultPresenterFactory()
    }

    /**
     * Throws until setData has stored a state at least once.
     */
    override fun getData() = currentData!!

    private fun showAttachments(attachments: List<Attachment>) {
        with(binding) {
            // The empty view is shown only for an empty list: zero attachments shows it, three
            // hides it.
            emptyView.setVisibleOrGone(attachments.isEmpty())
        }
        attachmentAdapter!!.updateData(attachments)
    }

    override fun setData(data: AttachmentsState) {
        // Stored before display so getData returns what is being shown.
        currentData = data
        showAttachments(data.attachments)
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The audiobook id comes from the Args parcelable, and pullToRefresh is passed through
        // unchanged.
        presenter.loadAttachments(pullToRefresh, getParcelable().audiobookId)
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so the adapter is not held past the view it was
        // attached to.
        attachmentAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.product_card_attachments_title)

        val emptyStateConfig = EmptyStateConfig(
            iconResId = R.drawable.vic_attach_file
        )
        with(binding) {
            emptyView.bindEmptyListConfig(emptyStateConfig)

            // Each swipe on the refresh layout reloads with pullToRefresh set to true.
            subscribeSingleSuccess(contentView.refreshes()) { loadData(true) }

            val padding = getDimensionPixels(R.dimen.space_small)

            attachmentAdapter = AttachmentAdapter()
            recyclerView.setPadding(padding, padding, padding, padding)
            recyclerView.setHasFixedSize(false)
            recyclerView.adapter = attachmentAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    @Parcelize
    data class Args(val audiobookId: String) : Parcelable
}
