package com.elnetec.presentation.screen.actions.downloadaction

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.download2.DownloadProgress
import app.download2.DownloadState
import app.download3.DownloadView
import app.ext.formatBytes
import app.ext.hide
import app.ext.isViewLaidOut
import app.ext.setVisibleOrGone
import app.ext.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewDownloadActionBinding

/**
 * Renders one download state for the audiobook in audiobookId and routes its clicks to the
 * presenter.
 */
class DownloadActionLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseDownloadActionLayout<Any, DownloadActionPresenter>(context, attrs, defStyle), DownloadView {

    private val downloadPresenter: DownloadActionPresenter
        get() = presenter as DownloadActionPresenter

    private val binding: ViewDownloadActionBinding by viewBinding(DownloadActionBindingFactory())

    /**
     * Must be assigned before createPresenter runs, or the lateinit access throws.
     */
    lateinit var lazyPresenter: jd.a_2<DownloadActionPresenter>

    var audiobookId: String? = null
    set(value) {
        field = value
        // Before layout nothing is loaded here; onAttachedToWindow loads the state instead.
        if (isViewLaidOut()) {
            loadDownloadState()
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_download_action

    override fun createPresenter() = lazyPresenter.get()

    private fun showCanDownload(d: DownloadProgress?) {
        val logger = vj.a_2.a
        // The message is only built and logged when logger.r() is positive.
        if (logger.r() > 0) {
            logger.n("showCanDownload")
        }
        binding.actionView.setIconResId(R.drawable.vic_get_app)
        binding.actionView.hideProgressView()
        binding.actionView.setTitleText(context.getString(R.string.download_action_download))
        binding.actionView.hideSubtitle2()
        // A null progress leaves the size subtitle empty.
        binding.actionView.setSubtitle1Text(d?.remainingSizeInB?.formatBytes())
        // Rebound on every render. The `!!` throws if audiobookId is null when the click fires.
        binding.actionView.clicks().subscribeNoError {
            downloadPresenter.onDownloadClicked(audiobookId!!)
        }
        hideActionButtons()
        show()
    }

    private fun showDownloadInProgress(d: DownloadProgress) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("showDownloadInProgress [percent: ${d.percentDownloaded}]")
        }
        val isPaused = d.anyPaused
        binding.actionView.setProgress(d.percentDownloaded)
        binding.actionView.setTitleText(
                context.getString(
                        if (isPaused)
                            R.string.download_action_download_paused
                        else
                            R.string.download_action_downloading
                )
        )
        binding.actionView.setTitleTextColorResId(R.color.themed_accent)
        binding.actionView.setSubtitle1Text(
            context.getString(R.string.download_progress_info)
                    + ": "
                    + d.detailsText
        )
        binding.actionView.clicks().subscribeNoError {
            downloadPresenter.onDownloadInProgressClicked(audiobookId!!)
        }
        showActionButtons(d)
        show()
    }

    private fun showMissingSpace(d: DownloadProgress) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("showMissingSpace")
        }
        binding.actionView.setIconTintResId(R.color.error_red)
        binding.actionView.setIconResId(R.drawable.vic_warning)
        binding.actionView.setTitleText(context.getString(R.string.download_action_error))
        binding.actionView.setTitleTextColorResId(R.color.error_red)
        binding.actionView.setSubtitle1Text(context.getString(R.string.download_state_not_enough_space))
        binding.actionView.clicks().subscribeNoError {
            downloadPresenter.onDownloadReqsNotMetClicked(audiobookId!!)
        }
        showActionButtons(d)
        show()
    }

    private fun showRequirementsNotMet(d: DownloadProgress, @StringRes resId: Int) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("showDownloadsReqsNotMet")
        }
        binding.actionView.setIconTintResId(R.color.error_red)
        binding.actionView.setIconResId(R.drawable.vic_warning)
        binding.actionView.setTitleText(context.getString(R.string.download_action_error))
        binding.actionView.setTitleTextColorResId(R.color.error_red)
        binding.actionView.setSubtitle1Text(context.getString(resId))
        binding.actionView.clicks().subscribeNoError {
            downloadPresenter.onDownloadReqsNotMetClicked(audiobookId!!)
        }
        showActionButtons(d)
        show()
    }

    private fun showActionButtons(d: DownloadProgress) {
        val isPaused = d.anyPaused

        // Resubscribed on each render. Remove passes the `d` captured from this render, not a
        // later one.
        gc.a_2.a(binding.removeButton).subscribeNoError {
            downloadPresenter.onRemoveClicked(audiobookId!!, d)
        }

        gc.a_2.a(binding.pauseButton).subscribeNoError {
            downloadPresenter.onPauseClicked(audiobookId!!)
        }

        gc.a_2.a(binding.resumeButton).subscribeNoError {
            downloadPresenter.onResumeClicked(audiobookId!!)
        }

        binding.removeButton.show()
        // Exactly one of pause and resume is visible, chosen by whether any part is paused.
        binding.pauseButton.setVisibleOrGone(!isPaused)
        binding.resumeButton.setVisibleOrGone(isPaused)
    }

    private fun showRemoveInProgress(d: DownloadProgress) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("showRemoveInProgress [percent: ${d.percentDownloaded}]")
        }
        binding.actionView.setIconResId(R.drawable.vic_delete)
        binding.actionView.hideProgressView()
        binding.actionView.setTitleText(context.getString(R.string.download_action_removing))
        binding.actionView.hideSubtitle2()
        // Clears size text left over from an earlier state, since the same views are reused across
        // states.
        binding.actionView.setSubtitle1Text("")
        binding.actionView.clicks().subscribeNoError {
            downloadPresenter.onRemoveInProgressClicked()
        }
        hideActionButtons()
        show()
    }

    private fun hideActionButtons() {
        binding.removeButton.hide()
        binding.pauseButton.hide()
        binding.resumeButton.hide()
    }

    private fun showAllDownloaded(d: DownloadProgress) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("showAllDownloaded")
        }
        binding.actionView.setIconResId(R.drawable.vic_delete)
        binding.actionView.hideProgressView()
        binding.actionView.setTitleText(context.getString(R.string.download_action_remove))
        binding.actionView.hideSubtitle2()
        binding.actionView.setSubtitle1Text(d.downloadedSizeInB.formatBytes())
        binding.actionView.clicks().subscribeNoError {
            downloadPresenter.onRemoveClicked(audiobookId!!, d)
        }
        hideActionButtons()
        show()
    }

    override fun renderProgress(progress: DownloadProgress?) {
        when {
            // Order matters: an ongoing removal wins over whatever downloadState reports.
            progress?.anyRemoving == true -> showRemoveInProgress(progress)
            progress?.downloadState is DownloadState.RemovingState ||
                    progress?.downloadState is DownloadState.StoppedState -> when {
                // Missing space takes priority over showing plain progress for removing or stopped
                // states.
                progress.missingSpace -> showMissingSpace(progress)
                else -> showDownloadInProgress(progress)
            }
            // Only an unmet requirement shows the error with its own message; otherwise progress
            // is shown.
            progress?.downloadState is DownloadState.RequirementsState -> when {
                progress.downloadState.anyRequirementNotMet
                -> showRequirementsNotMet(progress, progress.downloadState.messageResId)
                else -> showDownloadInProgress(progress)
            }
            // Compared by identity because CompletedState is a single instance. A partially
            // completed download offers downloading again.
            progress?.downloadState === DownloadState.CompletedState -> when {
                progress.allCompleted -> showAllDownloaded(progress)
                else -> showCanDownload(progress)
            }
            progress?.downloadState === DownloadState.RemovedState ->
                showRemoveInProgress(progress)
            // No progress yet is treated as not downloaded. Any other state matches no branch and
            // leaves the view unchanged.
            progress == null ->
                showCanDownload(progress)
        }
    }

    fun loadDownloadState() {
        presenter.loadData(audiobookId)
    }

    /**
     * Covers an audiobookId set before layout, when the setter skipped loading.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadDownloadState()
    }

    class DownloadActionBindingFactory : (ViewGroup) -> ViewDownloadActionBinding {
        override fun invoke(viewGroup: ViewGroup): ViewDownloadActionBinding {
            return ViewDownloadActionBinding.bind(viewGroup)
        }
    }
}
