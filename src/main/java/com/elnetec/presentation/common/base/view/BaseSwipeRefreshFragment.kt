/*
 * Fragment base whose content view is a SwipeRefreshLayout, and which keeps that layout's refresh
 * indicator in step with the loading, content and error states. Each override first runs the
 * parent behavior, then starts or stops the indicator.
 */
package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.setDefaultRefreshColors
import app.ext.showLceLoading
import app.ext.stopLceLoading
import app.mvp.lce.LceView
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

abstract class BaseSwipeRefreshFragment<A : Parcelable, CV : SwipeRefreshLayout, M, V : LceView<M>, P : MvpPresenter<V>>(
    @LayoutRes layoutResId: Int
) : BaseMvpFragment2<A, CV, M, V, P>(layoutResId) {

    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        // Passes pullToRefresh through, so the indicator can tell a user swipe from a first load;
        // nothing happens while contentView is null.
        contentView?.showLceLoading(pullToRefresh)
    }

    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        // Error and content both end loading, so the indicator stops either way.
        contentView?.stopLceLoading()
    }

    override fun showContent() {
        super.showContent()
        contentView?.stopLceLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the parent has set up the view, and only when contentView is non-null.
        contentView?.setDefaultRefreshColors()
    }
}
