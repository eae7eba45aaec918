/*
 * Drives the download button on a product details screen: it asks its presenter for the download
 * state of one audiobook and redraws a single DetailsActionView from each DownloadProgress passed
 * to renderProgress. loadData runs on attach, and again whenever args change while attached, using
 * the audiobookId from args. Each render sets an icon, tint, description or progress value and
 * binds the button's clicks to the matching presenter call, so what a tap does follows the last
 * rendered state. The presenter comes from an injected Lazy, and displayMode maps onto the action
 * view's icon mode.
 */
package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction

import android.content.Context
import android.util.AttributeSet

import by.kirich1409.viewbindingdelegate.viewBinding

import com.elnetec.R
import com.elnetec.databinding.ViewDetailsDownloadActionBinding
import com.elnetec.presentation.common.widget.DetailsActionView

import app.download2.DownloadProgress
import app.download2.DownloadState
import app.download3.DownloadView

import dagger.Lazy
import timber.log.Timber as Logger
import com.jakewharton.rxbinding3.view.clicks

class DetailsDownloadActionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DetailsDownloadActionBaseView<DownloadView, DetailsDownloadActionPresenter>(context, attrs, defStyleAttr), DownloadView {

    /**
     * Must be assigned before the base view calls createPresenter, or reading this lateinit
     * property throws.
     */
    lateinit var lazyPresenter: Lazy<DetailsDownloadActionPresenter>

    override fun getLayoutRes() = R.layout.view_details_download_action
    private val binding by viewBinding(ViewDetailsDownloadActionBinding::bind)

    override fun createPresenter() = lazyPresenter.get()

    var args: DetailsDownloadActionArgs? = null
        set(value) {
            field = value
            // Reloads at once when attached; otherwise the loadData in onAttachedToWindow
            // picks up the new args.
            if (isAttachedToWindow) loadData()
        }

    /**
     * The ON_DARK default is not pushed to the action view, because an initializer skips the
     * custom setter; only a later assignment updates it.
     */
    var displayMode = DetailsDownloadActionLayout.DisplayMode.ON_DARK
        set(value) {
            field = value
            binding.detailsActionView.displayMode = when (value) {
                DetailsDownloadActionLayout.DisplayMode.AUTO -> DetailsActionView.ActionIconMode.AUTO
                DetailsDownloadActionLayout.DisplayMode.ON_LIGHT -> DetailsActionView.ActionIconMode.ON_LIGHT
                DetailsDownloadActionLayout.DisplayMode.ON_DARK -> DetailsActionView.ActionIconMode.ON_DARK
            }
        }

    /**
     * Sends a null id when args have not been set.
     */
    fun loadData() {
        presenter.loadData(args?.audiobookId)
    }

    enum class DisplayMode {
        AUTO, ON_LIGHT, ON_DARK
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadData()
    }

    /**
     * Branch order matters: a removal in progress wins over every state, and null progress, a null
     * state or RemovedState all offer a download. A state that matches no branch leaves the view
     * as it was.
     */
    override fun renderProgress(downloadProgress: DownloadProgress?) {
        when {
            downloadProgress?.isAnyRemoving == true -> showRemoveInProgress()
            downloadProgress?.downloadState == DownloadState.StoppedState ->
                if (downloadProgress.isMissingSpace) showMissingSpace()
                else showDownloadsProgress(downloadProgress)
            downloadProgress?.downloadState is DownloadState.RequirementsState ->
                if ((downloadProgress.downloadState as DownloadState.RequirementsState).isAnyRequirementNotMet) showDownloadsReqsNotMet(
                    downloadProgress.downloadState as DownloadState.RequirementsState
                )
                else showDownloadsProgress(downloadProgress)
            // Example: with all parts completed the button offers removal, with some completed it
            // shows progress, and with none it offers a download again.
            downloadProgress?.downloadState == DownloadState.CompletedState ->
                if (downloadProgress.isAllCompleted) showAllDownloaded(
                    downloadProgress
                )
                else if (downloadProgress.isAnyCompleted) showDownloadsProgress(downloadProgress)
                else showCanDownload(downloadProgress)
            downloadProgress?.downloadState == DownloadState.RemovingState -> showDownloadsProgress(
                downloadProgress
            )
            downloadProgress?.downloadState == null ||
                    downloadProgress.downloadState == DownloadState.RemovedState -> showCanDownload(
                null
            )
        }
    }

    /**
     * The ring and the pie both take percentDownloaded; the treeCount check skips building the log
     * string when no Timber tree is planted.
     */
    private fun showDownloadsProgress(downloadProgress: DownloadProgress) {
        if (Logger.treeCount > 0) Logger.d("showDownloadsProgress [percent: ${downloadProgress.percentDownloaded}]")
        binding.detailsActionView.progress = downloadProgress.percentDownloaded
        binding.detailsActionView.pieProgress.progress = downloadProgress.percentDownloaded
        // A tap here needs args to be set, because the id is read with !! when the click arrives.
        subscribeNoError(binding.detailsActionView.clicks()) {
            presenter.onDownloadInProgressClicked(args!!.audiobookId)
        }
    }

    private fun showDownloadsReqsNotMet(requirementsState: DownloadState.RequirementsState) {
        if (Logger.treeCount > 0) Logger.d("showDownloadsReqsNotMet")
        binding.detailsActionView.iconResId = R.drawable.vic_warning
        binding.detailsActionView.iconTintResId = R.color.error_red
        binding.detailsActionView.contentDescriptionResId = requirementsState.messageResId
        subscribeNoError(binding.detailsActionView.clicks()) {
            presenter.onDownloadReqsNotMetClicked(args!!.audiobookId)
        }
    }

    /**
     * Looks like the unmet-requirements warning but has its own description, and a tap goes to the
     * same presenter call.
     */
    private fun showMissingSpace() {
        if (Logger.treeCount > 0) Logger.d("showMissingSpace")
        binding.detailsActionView.iconResId = R.drawable.vic_warning
        binding.detailsActionView.iconTintResId = R.color.error_red
        binding.detailsActionView.contentDescriptionResId = R.string.accessibility_missing_space
        subscribeNoError(binding.detailsActionView.clicks()) {
            presenter.onDownloadReqsNotMetClicked(args!!.audiobookId)
        }
    }

    /**
     * The tap does not read args, so it works even if they were never set.
     */
    private fun showRemoveInProgress() {
        if (Logger.treeCount > 0) Logger.d("showRemoveInProgress")
        binding.detailsActionView.iconResId = R.drawable.vic_delete
        binding.detailsActionView.applyIconTint()
        subscribeNoError(binding.detailsActionView.clicks()) {
            presenter.onRemoveInProgressClicked()
        }
    }

    /**
     * removeClicked receives the progress captured at render time, not any later update.
     */
    private fun showAllDownloaded(downloadProgress: DownloadProgress) {
        if (Logger.treeCount > 0) Logger.d("showAllDownloaded")
        binding.detailsActionView.iconResId = R.drawable.vic_delete
        binding.detailsActionView.contentDescriptionResId = R.string.accessibility_remove_files
        binding.detailsActionView.applyIconTint()
        subscribeNoError(binding.detailsActionView.clicks()) {
            presenter.removeClicked(args!!.audiobookId, args!!.detailsSource, downloadProgress)
        }
    }

    /**
     * The argument is not read, so the null passed for an absent or removed download has no
     * effect.
     */
    private fun showCanDownload(downloadProgress: DownloadProgress?) {
        if (Logger.treeCount > 0) Logger.d("showCanDownload")
        binding.detailsActionView.iconResId = R.drawable.vic_get_app
        binding.detailsActionView.contentDescriptionResId = R.string.accessibility_download
        binding.detailsActionView.applyIconTint()
        subscribeNoError(binding.detailsActionView.clicks()) {
            presenter.downloadClicked(args!!.audiobookId, args!!.detailsSource)
        }
    }


}
