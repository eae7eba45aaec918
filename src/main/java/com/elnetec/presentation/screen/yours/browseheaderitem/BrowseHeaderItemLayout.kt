/*
 * Drives one header tile: a title, a tinted icon, a horizontal strip of cover images, a counter
 * and a download status area. On attach it builds a fresh cover adapter, sends overlay clicks with
 * the current args to the presenter and asks the presenter for data. After that the presenter
 * pushes data back through setData, showLoading, showContent and onDownloadProgress. The injected
 * fields must be assigned before the view is attached. The adapter exists only while the view is
 * attached.
 */
package com.elnetec.presentation.screen.yours.browseheaderitem

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewBrowseHeaderBinding
import covers.CoverAdapter
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download2.DownloadProgress
import app.download2.DownloadState
import app.ext.getColorRes
import app.ext.hide
import app.ext.setImageTint
import app.ext.setInvisible
import app.ext.show
import app.image.ImageLoader
import com.jakewharton.rxbinding3.view.clicks
import timber.log.Timber

class BrowseHeaderItemLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BrowseHeaderItemBase<BrowseHeaderItemView, BrowseHeaderItemPresModel, BrowseHeaderItemPresenter>(context, attrs, defStyleAttr),
    BrowseHeaderItemView {

    override fun createPresenter() = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new adapter is made on each attach because detach clears it. A setData call while
        // detached leaves the image strip untouched, because of the safe call on the null adapter.
        adapter = CoverAdapter(imageLoader = picsLoader)
        with(binding.recyclerView) {
            layoutManager = this@BrowseHeaderItemLayout.layoutManager
            adapter = this@BrowseHeaderItemLayout.adapter
        }

        // A click made while args is still null does nothing.
        subscribeSingleSuccess(binding.overlayView
            .clicks()) {
                args?.let { presenter.handleArgs(it) }
            }
        loadData(force = false)
    }

    override fun onDetachedFromWindow() {
        adapter = null
        super.onDetachedFromWindow()
    }

    // The binding is looked up through the view with id R.id.container inside this layout.
    private val binding by viewBinding(ViewBrowseHeaderBinding::bind, R.id.container)
    // One layout manager serves every attach cycle and is handed back to the RecyclerView each
    // time.
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    // This must be assigned before createPresenter runs, or reading the lateinit field throws.
    lateinit var lazyPresenter: dagger.Lazy<BrowseHeaderItemPresenter>

    // onAttachedToWindow reads this, so it must be set before attach.
    lateinit var picsLoader: ImageLoader
    lateinit var dialogNavigator: HostView
    lateinit var fragmentNavigator: MainScreenView

    private var adapter: CoverAdapter? = null

    // A reload starts here only once the view has been laid out. Before that, nothing is loaded
    // here, and the value stored now is what the next loadData call sends.
    var args: HeaderItemArgs? = null
        set(value) {
            field = value
            if (isLaidOut) {
                loadData(force = false)
            }
        }

    override val layoutRes get() = R.layout.view_browse_header

    override fun setData(data: BrowseHeaderItemPresModel) {
        with(binding) {

            val title = context.getString(data.args.titleResId)

            titleLabel.text = title

            overlayView.contentDescription = title

            image.setImageTint(context.getColorRes(data.args.iconTintColorResId))

            image.setImageResource(data.args.iconResId)

            adapter?.setItems(data.idToImageUrls.values.toList())

            // The override wins even when it is zero. With no override and three image urls the
            // counter shows "3". With an override of 0 it stays blank, because only positive
            // values are printed.
            val effectiveCounter = data.overrideCounter ?: data.idToImageUrls.size

            counterLabel.text = if (effectiveCounter > 0) effectiveCounter.toString() else ""

            iconTextView.text = data.iconText

            // This jumps back to the first cover so a refreshed list doesn't keep the old scroll
            // offset.
            recyclerView.scrollToPosition(0)
        }
    }

    override fun loadData(force: Boolean) {
        presenter.loadData(force, args)
    }

    override fun showContent() {
        binding.loadingView.hide()
        binding.counterLabel.show()
    }

    // The animate flag is ignored, and the spinner takes the counter's place.
    override fun showLoading(animate: Boolean) {
        binding.counterLabel.hide()
        binding.loadingView.show()
    }

    // Missing space is checked first and beats any download state. Stopped and Downloading show
    // the pie. Requirements shows the pie only if every requirement is met, and the error
    // otherwise. A null state and the removing, removed and completed states go back to the plain
    // icon.
    override fun onDownloadProgress(downloadProgress: DownloadProgress) {
        if (downloadProgress.isMissingSpace) {
            showNotEnoughSpaceState()
        } else {
            when (val downloadState = downloadProgress.downloadState) {
                DownloadState.StoppedState, DownloadState.DownloadingState -> {
                    showDownloadsProgress(downloadProgress)
                }
                is DownloadState.RequirementsState -> {
                    if (downloadState.isAnyRequirementNotMet) {
                        showDownloadsRequirementsNotMet(downloadState)
                    } else {
                        showDownloadsProgress(downloadProgress)
                    }
                }
                null,
                DownloadState.RemovingState,
                DownloadState.RemovedState,
                DownloadState.CompletedState -> {
                    showDownloadsIdle()
                }
            }
        }
    }

    override fun showError(e: Throwable, isRefresh: Boolean) {
        // Errors are not shown by this item.
    }

    // The next setData call overwrites this with the title from the args.
    fun setTitle(title: String) {
        binding.titleLabel.text = title
    }

    // The log line is built only when at least one Timber tree is planted.
    private fun showDownloadsProgress(progress: DownloadProgress) {
        val tree = Timber.Forest
        if (tree.treeCount > 0) {
            tree.d("showDownloadsProgress [percent: ${progress.percentDownloaded}]")
        }

        binding.image.setInvisible()
        binding.downloadPieProgress.show()
        binding.downloadErrorImage.hide()
        binding.subtitleLabel.show()

        // The text reads as the download_progress_info string, a colon, then the progress
        // detailsText.
        val progressLabel = "${context.getString(R.string.download_progress_info)}: ${progress.detailsText}"
        binding.downloadPieProgress.progress = progress.percentDownloaded

        binding.subtitleLabel.setTextColor(context.getColorRes(R.color.themed_accent))
        binding.subtitleLabel.text = progressLabel
    }

    private fun showNotEnoughSpaceState() {
        val tree = Timber.Forest
        if (tree.treeCount > 0) {
            tree.d("showFreeSpaceMarginTooLow")
        }

        binding.image.setInvisible()
        binding.downloadPieProgress.hide()
        binding.downloadErrorImage.show()
        binding.subtitleLabel.show()

        binding.subtitleLabel.setTextColor(context.getColorRes(R.color.error_red))
        binding.subtitleLabel.text = context.getString(R.string.download_state_not_enough_space)
    }

    // This undoes the three other states: the icon comes back and the subtitle is hidden.
    private fun showDownloadsIdle() {
        val tree = Timber.Forest
        if (tree.treeCount > 0) {
            tree.d("showDownloadsIdleOrCompleted")
        }

        binding.image.show()
        binding.downloadPieProgress.hide()
        binding.downloadErrorImage.hide()
        binding.subtitleLabel.hide()
    }

    private fun showDownloadsRequirementsNotMet(downloadState: DownloadState.RequirementsState) {
        val tree = Timber.Forest
        if (tree.treeCount > 0) {
            tree.d("showDownloadsReqsNotMet [downloadState: $downloadState]")
        }

        binding.image.setInvisible()
        binding.downloadPieProgress.hide()
        binding.downloadErrorImage.show()
        binding.subtitleLabel.show()

        binding.subtitleLabel.setTextColor(context.getColorRes(R.color.error_red))
        // Each requirements state supplies its own message resource.
        binding.subtitleLabel.text = context.getString(downloadState.messageResId)
    }
}
