/*
 * Shows one download action for an audiobook and switches its icon, texts and buttons to match the
 * DownloadProgress the presenter renders. Setting audiobookId while attached, or attaching to a
 * window, asks the presenter to load data. The presenter answers through renderProgress, which
 * picks one show method. Each show method binds clicks to presenter callbacks that carry
 * audiobookId, then makes the view visible. lazyPresenter must be assigned before createPresenter
 * runs, and audiobookId must be non-null when a click arrives, since the handlers use !!.
 */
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
import app.ext.setVisibleOrGone
import app.ext.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewDownloadActionBinding
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks
import timber.log.Timber

class DownloadActionLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseDownloadActionLayout<DownloadView, DownloadActionPresenter>(context, attrs, defStyle), DownloadView {

    /**
     * Casts the base class's presenter, which createPresenter supplies from lazyPresenter.
     */
    private val downloadPresenter: DownloadActionPresenter
        get() = presenter as DownloadActionPresenter

    private val binding: ViewDownloadActionBinding by viewBinding(DownloadActionBindingFactory())

    /**
     * Must be set before createPresenter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lazyPresenter: dagger.Lazy<DownloadActionPresenter>

    var audiobookId: String? = null
    set(value) {
        field = value
        // Before it is attached nothing is loaded here; onAttachedToWindow loads the state instead.
        if (isAttachedToWindow) {
            loadDownloadState()
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_download_action

    /**
     * Resolves the injected presenter only when it is first asked for.
     */
    override fun createPresenter() = lazyPresenter.get()

    private fun showCanDownload(d: DownloadProgress?) {
        val logger = Timber.Forest
        // The message is only built and logged when logger.treeCount is positive.
        if (logger.treeCount > 0) {
            logger.d("showCanDownload")
        }
        binding.actionView.iconResId = R.drawable.vic_get_app
        binding.actionView.titleText = context.getString(R.string.download_action_download)
        binding.actionView.subtitle1Text = d?.remainingSizeInB?.formatBytes()
        // The click reaches the presenter with audiobookId as it is at click time; a null id then
        // throws.
        subscribeNoError(binding.actionView.clicks()) {
            downloadPresenter.onDownloadClicked(audiobookId!!)
        }
        // Nothing is downloading yet, so remove, pause and resume are all hidden.
        hideActionButtons()
        show()
    }

    private fun showDownloadInProgress(d: DownloadProgress) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showDownloadInProgress [percent: ${d.percentDownloaded}]")
        }
        // One paused part is enough to label the whole download paused and to swap pause for
        // resume.
        val isPaused = d.isAnyPaused
        binding.actionView.progress = d.percentDownloaded
        binding.actionView.titleText = (
                context.getString(
                        if (isPaused)
                            R.string.download_action_download_paused
                        else
                            R.string.download_action_downloading
                )
        )
        binding.actionView.titleTextColorResId = R.color.themed_accent
        binding.actionView.subtitle1Text = (
            context.getString(R.string.download_progress_info)
                    + ": "
                    + d.detailsText
        )
        subscribeNoError(binding.actionView.clicks()) {
            downloadPresenter.onDownloadInProgressClicked(audiobookId!!)
        }
        showActionButtons(d)
        show()
    }

    private fun showMissingSpace(d: DownloadProgress) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showMissingSpace")
        }
        binding.actionView.iconTintResId = R.color.error_red
        binding.actionView.iconResId = R.drawable.vic_warning
        binding.actionView.titleText = context.getString(R.string.download_action_error)
        binding.actionView.titleTextColorResId = R.color.error_red
        binding.actionView.subtitle1Text = context.getString(R.string.download_state_not_enough_space)
        subscribeNoError(binding.actionView.clicks()) {
            // Missing space goes to the same presenter callback as unmet requirements.
            downloadPresenter.onDownloadReqsNotMetClicked(audiobookId!!)
        }
        showActionButtons(d)
        show()
    }

    /**
     * resId is the specific message that the requirements state supplies.
     */
    private fun showRequirementsNotMet(d: DownloadProgress, @StringRes resId: Int) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showDownloadsReqsNotMet")
        }
        binding.actionView.iconTintResId = R.color.error_red
        binding.actionView.iconResId = R.drawable.vic_warning
        binding.actionView.titleText = context.getString(R.string.download_action_error)
        binding.actionView.titleTextColorResId = R.color.error_red
        binding.actionView.subtitle1Text = context.getString(resId)
        subscribeNoError(binding.actionView.clicks()) {
            downloadPresenter.onDownloadReqsNotMetClicked(audiobookId!!)
        }
        showActionButtons(d)
        show()
    }

    private fun showActionButtons(d: DownloadProgress) {
        val isPaused = d.isAnyPaused

        subscribeNoError(binding.removeButton.clicks()) {
            // Passes the progress captured when these buttons were last bound, not a later one.
            downloadPresenter.onRemoveClicked(audiobookId!!, d)
        }

        subscribeNoError(binding.pauseButton.clicks()) {
            downloadPresenter.onPauseClicked(audiobookId!!)
        }

        subscribeNoError(binding.resumeButton.clicks()) {
            downloadPresenter.onResumeClicked(audiobookId!!)
        }

        binding.removeButton.show()
        // Exactly one of pause and resume is visible: pause while all parts run, resume once any
        // part is paused.
        binding.pauseButton.setVisibleOrGone(!isPaused)
        binding.resumeButton.setVisibleOrGone(isPaused)
    }

    private fun showRemoveInProgress(d: DownloadProgress) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showRemoveInProgress [percent: ${d.percentDownloaded}]")
        }
        binding.actionView.iconResId = R.drawable.vic_delete
        binding.actionView.titleText = context.getString(R.string.download_action_removing)
        // Clears any size text left from an earlier state.
        binding.actionView.subtitle1Text = ""
        subscribeNoError(binding.actionView.clicks()) {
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
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showAllDownloaded")
        }
        binding.actionView.iconResId = R.drawable.vic_delete
        binding.actionView.titleText = context.getString(R.string.download_action_remove)
        // Shows how much is stored on the device, which removal would free.
        binding.actionView.subtitle1Text = d.downloadedSizeInB.formatBytes()
        subscribeNoError(binding.actionView.clicks()) {
            downloadPresenter.onRemoveClicked(audiobookId!!, d)
        }
        hideActionButtons()
        show()
    }

    override fun renderProgress(progress: DownloadProgress?) {
        // Branches are checked in order, so a removal in progress wins over any state;
        // isAnyRemoving true with CompletedState still shows the removing view.
        when {
            progress?.isAnyRemoving == true -> showRemoveInProgress(progress)
            // A null progress fails these is checks, so progress is non-null inside this branch.
            progress?.downloadState is DownloadState.RemovingState ||
                    progress?.downloadState is DownloadState.StoppedState -> when {
                // Stopped or removing without a space problem is still shown as a download in
                // progress.
                progress.isMissingSpace -> showMissingSpace(progress)
                else -> showDownloadInProgress(progress)
            }
            progress?.downloadState is DownloadState.RequirementsState -> when {
                // If any requirement fails, its message is shown; otherwise the download is
                // treated as in progress.
                progress.downloadState.isAnyRequirementNotMet
                -> showRequirementsNotMet(progress, progress.downloadState.messageResId)
                else -> showDownloadInProgress(progress)
            }
            progress?.downloadState === DownloadState.CompletedState -> when {
                // Completed but not all parts finished means some parts are still missing, so
                // downloading is offered again.
                progress.isAllCompleted -> showAllDownloaded(progress)
                else -> showCanDownload(progress)
            }
            progress?.downloadState === DownloadState.RemovedState ->
                showCanDownload(progress)
            // No progress or no state (as after a finished removal) is treated as not downloaded.
            // Any other state matches no branch and leaves the view unchanged.
            progress?.downloadState == null ->
                showCanDownload(progress)
        }
    }

    fun loadDownloadState() {
        // Passes the current id, which may still be null.
        presenter.loadData(audiobookId)
    }

    /**
     * Covers an audiobookId set before attaching, when the setter skipped loading.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadDownloadState()
    }

    /**
     * Binds views found among the children of the layout passed in by the viewBinding delegate.
     */
    class DownloadActionBindingFactory : (ViewGroup) -> ViewDownloadActionBinding {
        override fun invoke(viewGroup: ViewGroup): ViewDownloadActionBinding {
            return ViewDownloadActionBinding.bind(viewGroup)
        }
    }
}
