/*
 * Shows at most one of three download indicators for an audiobook: a pie chart of the percent
 * done, an error icon when requirements block the download, or a completed icon. The view asks its
 * presenter to observe the status of the current audiobookId. The presenter answers through
 * showDownloadStatus, which maps the state to a single indicator or hides them all. A request is
 * made on attach and again whenever the id changes while attached.
 */
package com.elnetec.presentation.common.base.list.downloadprogress

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.elnetec.App
import com.elnetec.R
import com.elnetec.R.id as ViewIds
import com.elnetec.domain.feature.download.model.DownloadState
import com.elnetec.domain.feature.download.model.DownloadStatus
import com.elnetec.presentation.common.base.download.DownloadProgressView
import com.elnetec.presentation.common.base.layout.BaseMvpLayout
import com.elnetec.presentation.common.widget.PieProgressView
import app.ext.hide
import com.elnetec.util.extensions.isAttachedToWindowCompat
import app.ext.show

class DownloadProgressLayout
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMvpLayout<DownloadProgressView, DownloadProgressPresenter>(context, attrs, defStyleAttr), DownloadProgressView {

    private val presenterProvider = App.appComponent.downloadProgressComponent()

    // Setting the id while detached only stores it; the request is then made in
    // onAttachedToWindow.
    var audiobookId: String? = null
        set(value) {
            field = value
            if (isAttachedToWindowCompat()) {
                requestDownloadStatus()
            }
        }

    override fun getLayoutRes() = R.layout.view_download_progress

    override fun onAttachedToWindow() {
        if (o.a.a.d().size > 0) {
            o.a.a.g("onAttachedToWindow [audiobookId: $audiobookId]")
        }
        super.onAttachedToWindow()
        // This runs after super, so the base layout finishes its own attach step before the
        // presenter is asked to observe.
        requestDownloadStatus()
    }

    override fun createPresenter() = presenterProvider.presenter()

    override fun injectDependencies() = presenterProvider.inject(this)

    fun requestDownloadStatus() {
        presenter.observeDownloadStatus(audiobookId)
    }

    // Each branch leaves exactly one indicator visible, or none. The non-null assertions hold
    // because a state matched in these branches can only come from a non-null progress. Example:
    // Idle with isPartiallyDownloaded true shows the pie at progress.percent, while Idle with it
    // false shows the completed icon.
    override fun showDownloadStatus(progress: DownloadStatus?) {
        when (progress?.state) {
            DownloadState.Pending ->
                if (progress!!.isBlockedByRequirements)
                    showRequirementsNotMet(progress)
                else
                    showProgress(progress)

            is DownloadState.Paused -> {
                // Unlike Pending, which reads isBlockedByRequirements on the status, Paused
                // carries its own requirementsNotMet flag.
                if ((progress!!.state as DownloadState.Paused).requirementsNotMet) {
                    showRequirementsNotMet(progress)
                } else {
                    showProgress(progress)
                }
            }

            DownloadState.Idle ->
                if (progress!!.isPartiallyDownloaded) {
                    showProgress(progress)
                } else {
                    showCompleted(progress)
                }

            DownloadState.Downloading -> showProgress(progress!!)

            // A None state and a missing status both clear every indicator.
            DownloadState.None,
            null -> hideAllIndicators()
        }
    }

    private fun hideAllIndicators() {
        findViewById<PieProgressView>(ViewIds.pieProgress).hide()
        findViewById<ImageView>(ViewIds.iconError).hide()
        findViewById<ImageView>(ViewIds.iconCompleted).hide()
    }

    private fun showCompleted(progress: DownloadStatus) {
        if (o.a.a.d().size > 0) {
            o.a.a.g("showDownloadsIdleOrCompleted")
        }
        findViewById<PieProgressView>(ViewIds.pieProgress).hide()
        findViewById<ImageView>(ViewIds.iconCompleted).show()
        findViewById<ImageView>(ViewIds.iconError).hide()
    }

    private fun showProgress(progress: DownloadStatus) {
        if (o.a.a.d().size > 0) {
            o.a.a.g("showDownloadsProgress [percent: ${progress.percent}]")
        }
        // The percent is applied first, so the pie becomes visible already showing the new value.
        findViewById<PieProgressView>(ViewIds.pieProgress).setProgress(progress.percent)
        findViewById<ImageView>(ViewIds.iconError).hide()
        findViewById<ImageView>(ViewIds.iconCompleted).hide()
        findViewById<PieProgressView>(ViewIds.pieProgress).show()
    }

    private fun showRequirementsNotMet(progress: DownloadStatus) {
        if (o.a.a.d().size > 0) {
            o.a.a.g("showDownloadsReqsNotMet")
        }
        findViewById<PieProgressView>(ViewIds.pieProgress).hide()
        findViewById<ImageView>(ViewIds.iconCompleted).hide()
        findViewById<ImageView>(ViewIds.iconError).show()
    }
}
