/*
 * Shows one product's reviews in a single RecyclerView and adds further pages as the user scrolls.
 * onViewCreated builds the adapter and ties pull-to-refresh to loadData(true). A full load ends in
 * setData, which stores currentData, fills the adapter and binds pagination. Scrolling near the
 * end calls PagingCallbacks.onLoadMore, and the presenter answers with showPage or
 * showPageFailure. currentData holds moreLink and isLoadingPage for paging, and every reader that
 * uses !! needs setData to have run first.
 */
package app.reviews

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ext.setupPagination
import app.mvp.viewstate.DefaultPresenterFactory
import app.ui.swiperefresh.refreshEvents
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.databinding.FragmentLceRecyclerBinding
import app.reviews.HiltProductReviewsFragment as BaseSwipeRefreshFragment
import com.paginate.Paginate
import dagger.Lazy
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The reviews of one product (deep link "reviews", the product card's "all reviews"): average
 * rating, the user's own review or a rate button, then the other users' reviews page by page.
 */
class ProductReviewsFragment :
    BaseSwipeRefreshFragment<ProductReviewsFragment.Args, SwipeRefreshLayout, ProductReviewsPresModel, ProductReviewsView, ProductReviewsPresenter>(
        R.layout.fragment_lce_recycler
    ),
    ProductReviewsView {

    /**
     * productId is the only argument, and both loadData and the adapter's callback use it.
     */
    @Parcelize
    data class Args(val productId: String) : Parcelable

    /**
     * Set by HiltProductReviewsFragment.injectIfNeeded on attach; Lazy delays building the
     * presenter until createPresenter asks for it.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<ProductReviewsPresenter>

    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)

    /**
     * Null until the first setData; loadData may pass it on as null, but the other readers
     * dereference it with !!.
     */
    private var currentData: ProductReviewsPresModel? = null

    /**
     * Exists only between onViewCreated and onDestroyView, so setData and showPage must arrive
     * while the view exists.
     */
    private var adapter: ReviewsAdapter? = null

    private var pagination: Paginate? = null

    override fun createPresenter(): ProductReviewsPresenter = lazyPresenter.get()

    override fun createViewState() = DefaultPresenterFactory<ProductReviewsPresModel, ProductReviewsView>()

    /**
     * Throws if called before setData has stored any data.
     */
    override fun getData() = currentData!!

    override fun loadData(pullToRefresh: Boolean) =
        presenter.loadData(pullToRefresh, currentData, parcelableArgument.productId)

    override fun setData(data: ProductReviewsPresModel) {
        currentData = data
        adapter!!.submitReviews(data.reviews, data.productReviewTermsUrl, data.userProductReview, data.averageRating, data.ratingsCount)
        // Paging is on only while moreLink is non-null, so a first page whose next link is null
        // binds with isMoreToLoad false.
        pagination = setupPagination(binding.recyclerView, pagination, isMoreToLoad = data.moreLink != null, paginateCallbacks = PagingCallbacks())
    }

    /**
     * Appends to currentData as well as to the adapter, so getData returns every loaded page and
     * not only the first.
     */
    override fun showPage(page: List<ProductReview>, moreLink: String?) {
        // A null moreLink makes hasLoadedAllItems true and ends paging; clearing isLoadingPage
        // lets onLoadMore run again.
        currentData!!.moreLink = moreLink
        currentData!!.isLoadingPage = false
        currentData!!.reviews.addAll(page)
        adapter!!.addReviews(page)
    }

    override fun showPageFailure() {
        // moreLink is left as it was, so the next onLoadMore asks for the same link again.
        currentData!!.isLoadingPage = false
    }

    override fun onDestroyView() {
        adapter = null
        pagination?.unbind()
        // Dropped together with the view, so the next setData passes null to setupPagination for
        // the new RecyclerView.
        pagination = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.accessibility_reviews)
        subscribeSingleSuccess(contentView.refreshEvents()) { loadData(true) }
        adapter = ReviewsAdapter(requireHostActivity()) { presenter.openEditReview(parcelableArgument.productId) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireHostActivity())
    }

    inner class PagingCallbacks : Paginate.Callbacks {

        override fun onLoadMore() {
            // Does nothing when moreLink is null; otherwise isLoadingPage is set before the
            // request, so isLoading reports true until showPage or showPageFailure clears it.
            currentData!!.moreLink?.let {
                currentData!!.isLoadingPage = true
                presenter.loadNextPage(it)
            }
        }

        override fun hasLoadedAllItems() = currentData!!.moreLink == null

        override fun isLoading() = currentData!!.isLoadingPage
    }
}
