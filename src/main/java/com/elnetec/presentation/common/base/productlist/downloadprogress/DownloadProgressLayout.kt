/*
 * Compound view that shows an audiobook's download state as one of three indicators: a pie
 * progress, an error icon or a completed icon. The view asks its injected presenter to load data
 * for audiobookId when it is attached to a window, or when the id changes after layout. The
 * presenter answers through renderProgress, which picks the indicator from the download state.
 */
package com.elnetec.presentation.common.base.productlist.downloadprogress

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewDownloadProgressBinding
import app.download2.DownloadProgress
import app.download2.DownloadState
import app.download3.DownloadView
import app.ext.hide
import app.ext.isLaidOut
import app.ext.show
import com.elnetec.presentation.common.base.view.BaseMvpCompoundView
import dagger.Lazy
import javax.inject.Inject
import logging.Logger

class DownloadProgressLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DownloadProgressBase<DownloadView, DownloadProgressPresenter>(context, attrs, defStyleAttr), DownloadView {

    private val binding by viewBinding(ViewDownloadProgressBinding::bind)

    override fun getLayoutRes() = R.layout.view_download_progress

    @Inject
    lateinit var lazyPresenter: Lazy<DownloadProgressPresenter>

    override fun createPresenter() = lazyPresenter.get()

    /**
     * Before the view is laid out, setting the id only stores it, and onAttachedToWindow then
     * loads it; once laid out, each new id triggers a load at once.
     */
    var audiobookId: String? = null
        set(value) {
            field = value
            if (isLaidOut()) {
                loadAudiobook()
            }
        }

    fun loadAudiobook() {
        presenter.loadData(audiobookId)
    }

    // bindings

    private fun hideAllIndicators() {
        binding.pieProgress.hide()
        binding.iconError.hide()
        binding.iconCompleted.hide()
    }

    private fun showRequirementsNotMet() {
        // The log string is only built when the logger has an output.
        if (Logger.outputCount > 0) {
            Logger.log("showDownloadsReqsNotMet")
        }
        binding.pieProgress.hide()
        binding.iconCompleted.hide()
        binding.iconError.show()
    }

    private fun showIdleOrCompleted() {
        if (Logger.outputCount > 0) {
            Logger.log("showDownloadsIdleOrCompleted")
        }
        binding.pieProgress.hide()
        binding.iconCompleted.show()
        binding.iconError.hide()
    }

    private fun showProgress(progress: DownloadProgress) {
        if (Logger.outputCount > 0) {
            Logger.log("showDownloadsProgress [percent: ${progress.percentDownloaded}]")
        }
        binding.pieProgress.progress = progress.percentDownloaded
        binding.iconError.hide()
        binding.iconCompleted.hide()
        binding.pieProgress.show()
    }

    /**
     * Each show method sets all three indicators, so at most one is visible after any branch.
     */
    override fun renderProgress(progress: DownloadProgress?) {
        when (progress?.downloadState) {
            DownloadState.StoppedState -> {
                // A stop caused by missing space shows the error icon; otherwise the pie stays, so
                // a percentDownloaded of 40 shows a 40% pie.
                if (progress.isMissingSpace) showRequirementsNotMet() else showProgress(progress)
            }
            is DownloadState.RequirementsState -> {
                if ((progress.downloadState as DownloadState.RequirementsState).isAnyRequirementNotMet) showRequirementsNotMet() else showProgress(progress)
            }
            DownloadState.CompletedState -> {
                // A completed state with any paused download still shows the pie rather than the
                // completed icon.
                if (progress.isAnyPaused) showProgress(progress) else showIdleOrCompleted()
            }
            DownloadState.RemovingState -> showProgress(progress)
            // A null progress and a removed download both clear every indicator; states not listed
            // leave the view as it was.
            DownloadState.RemovedState, null -> hideAllIndicators()
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        if (Logger.outputCount > 0) {
            Logger.log("onAttachedToWindow [audiobookId: $audiobookId]")
        }
        super.onAttachedToWindow()
        loadAudiobook()
    }
}
