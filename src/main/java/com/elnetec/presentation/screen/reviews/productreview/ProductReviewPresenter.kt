/*
 * Presenter that turns layout args into presentation models for the review view. For non-null args
 * it maps each emission of the stored blocked-review-id set into a model and queues it to the
 * view. A review is marked blocked when its id is in that set. This stream runs under one fixed
 * subscription id, and null args release that subscription before clearing the view. toggleBlock
 * passes the review to an interactor as a completable and sends nothing to the view directly.
 */
package com.elnetec.presentation.screen.reviews.productreview

import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.usecase.CategoryListProvider
import app.usecase.ToggleReviewParam
import com.elnetec.data.memory.entity.ProductReview
import mvp.lce.RxBasePresenter

class ProductReviewPresenter(
    sp: SchedulersProvider,
    private val cachePrefs: AppPreferences,
    private val toggleReviewBlockInteractor: CategoryListProvider
) : RxBasePresenter<ProductReviewView>(sp) {

    /**
     * Null args release the earlier subscription first, so a stale stream cannot push an old
     * review after the view is cleared.
     */
    fun loadReview(args: ProductReviewLayoutArgs?) {
        if (args == null) {
            // Ends the subscription of an earlier load
            releaseSubscription(BLOCKED_REVIEW_IDS_SUB_ID)
            enqueue { view -> view.setData(null) }
        } else {
            val reviewId = args.productReview.id

            // Marks the review as blocked when its id is in the stored set of blocked ids
            val presentationModels = cachePrefs.observeBlockedReviewIdsSet
                .map { ids ->
                    val isBlocked = ids.contains(reviewId)
                    // The button flag is copied straight from isBlockFeatureEnabled, for example
                    // false hides the button whatever the blocked state.
                    ProductReviewLayoutPresModel(
                        args.productReview,
                        args.isBlockFeatureEnabled,
                        isBlocked
                    )
                }

            presentationModels
                .applyObservableSchedulers()
                .subscribeObservable({ model ->
                    enqueue { view -> view.setData(model) }
                }, subId = BLOCKED_REVIEW_IDS_SUB_ID)
        }
    }

    /**
     * No result reaches the view from here; the view changes only if the blocked-id stream in
     * loadReview emits again.
     */
    fun toggleBlock(productReview: ProductReview) {
        val params = ToggleReviewParam(productReview)
        toggleReviewBlockInteractor
            .completeOne(params)
            .applyCompletableAsDisposable()
    }

    companion object {
        /**
         * The same id is used both to subscribe and to release in loadReview.
         */
        private const val BLOCKED_REVIEW_IDS_SUB_ID = "blocked_review_ids_sub_id"
    }
}
