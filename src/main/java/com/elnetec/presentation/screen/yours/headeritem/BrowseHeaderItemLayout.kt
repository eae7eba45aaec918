/*
 * Shows one header tile on the browse screen, made of a title, an icon, an item count, a
 * description, a horizontal strip of pictures and a download status area. The kind of tile comes
 * from an XML attribute read once at construction, and that kind, together with the optional args,
 * goes to the presenter on every refresh. Loading starts when the view is attached, or again
 * whenever args change after loading. onDownloadProgress picks one of four display states, and
 * each state sets the visibility of the same four views: the icon, the pie progress, the error
 * image and the subtitle.
 */
package com.elnetec.presentation.screen.yours.headeritem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.R
import com.elnetec.ViewIds
import com.elnetec.data.service.download.model.DownloadProgress
import com.elnetec.data.service.download.model.DownloadState
import com.elnetec.data.service.pics.PicsLoader
import com.elnetec.presentation.common.widget.PieProgressView
import com.elnetec.presentation.screen.yours.headeritem.adapter.BrowseHeaderAdapter
import com.elnetec.ui.base.common.layout.BaseLayout
import com.elnetec.ui.base.common.navigation.DialogNavigator
import com.elnetec.ui.base.common.navigation.FragmentNavigator
import com.elnetec.util.extensions.getColorCompat
import com.elnetec.util.extensions.gone
import com.elnetec.util.extensions.invisible
import com.elnetec.util.extensions.isLoaded
import com.elnetec.util.extensions.visible
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject

class BrowseHeaderItemLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseLayout<BrowseHeaderItemView, BrowseHeaderItemData, BrowseHeaderItemPresenter>(
        context, attrs, defStyle
), BrowseHeaderItemView {

    @Inject lateinit var picsLoader: PicsLoader
    @Inject lateinit var dialogNavigator: DialogNavigator
    @Inject lateinit var fragmentNavigator: FragmentNavigator

    private lateinit var adapter: BrowseHeaderAdapter
    /**
     * Lays the picture strip out horizontally, not reversed, and is assigned to the RecyclerView
     * on attach.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val itemKind: ItemKind

    /**
     * A single component instance serves both injectDependencies and createPresenter, so the
     * injected fields and the presenter come from the same component.
     */
    private val screenComponent = App.appComponent.browseHeaderItemComponent()

    /**
     * When isLoaded() reports false, no refresh happens here and onAttachedToWindow's own refresh
     * call picks up the stored value.
     */
    var args: BrowseHeaderArgs? = null
        set(value) {
            field = value
            if (isLoaded()) {
                refresh(false)
            }
        }

    init {
        // The first styleable attribute selects the kind of header item
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BrowseHeaderItemLayout)
        // The integer is used directly as an index into ItemKind.values(), so a value of 1 selects
        // the second declared kind, and the attribute has to be set to a valid index.
        itemKind = ItemKind.values()[typedArray.getInt(0, -1)]
        typedArray.recycle()
    }

    /**
     * Supplies picsLoader and the navigators.
     */
    override fun injectDependencies() {
        screenComponent.inject(this)
    }

    override fun createPresenter(): BrowseHeaderItemPresenter = screenComponent.browseHeaderItemPresenter()

    override fun getLayoutRes(): Int = R.layout.item_browse_header

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The kind is captured in a local so the click handler sends the same kind on every click,
        // while args is read at click time.
        val kind = itemKind
        val title = context.getString(kind.titleResId)
        findViewById<TextView>(ViewIds.titleLabel).text = title
        findViewById<ImageView>(ViewIds.image).setImageResource(itemKind.iconResId)
        findViewById<View>(ViewIds.overlayView).contentDescription = title
        // The click stream is subscribed only while the view stays attached.
        subscribeWhileAttached(findViewById<View>(ViewIds.overlayView).clicks()) {
            presenter.onHeaderClicked(kind, args)
        }

        // setData writes into this adapter, so it relies on onAttachedToWindow having run first.
        adapter = BrowseHeaderAdapter(picsLoader)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        refresh(false)
    }

    /**
     * The pullToRefresh flag, the tile kind and the current args are all passed through to the
     * presenter.
     */
    override fun refresh(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh, itemKind, args)
    }

    /**
     * The counter is hidden but keeps its space while the spinner shows, and hideLoading reverses
     * both steps.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        findViewById<TextView>(ViewIds.counterLabel).invisible()
        findViewById<ContentLoadingProgressBar>(ViewIds.loadingProgress).show()
    }

    override fun hideLoading() {
        findViewById<ContentLoadingProgressBar>(ViewIds.loadingProgress).hide()
        findViewById<TextView>(ViewIds.counterLabel).visible()
    }

    override fun setData(data: BrowseHeaderItemData) {
        // The map's values become the adapter's list, and its keys are dropped.
        adapter.setItems(data.items.values.toList())
        // totalCount takes priority over the number of loaded items, so a null totalCount with 3
        // items shows "3". A count of 0 leaves the label empty rather than showing "0".
        val count = data.totalCount ?: data.items.size
        findViewById<TextView>(ViewIds.counterLabel)?.text = if (count > 0) count.toString() else ""
        findViewById<TextView>(ViewIds.descriptionLabel)?.text = data.description
        // Returns the strip to its first item whenever new data arrives.
        findViewById<RecyclerView>(ViewIds.recyclerView)?.scrollToPosition(0)
    }

    /**
     * Each navigate method forwards directly to the injected FragmentNavigator.
     */
    override fun navigateToSubscription() {
        fragmentNavigator.goToSubscription()
    }

    override fun navigateToPlayer() {
        fragmentNavigator.goToPlayer()
    }

    override fun navigateToHome() {
        fragmentNavigator.goToHome()
    }

    override fun navigateToLibrary() {
        fragmentNavigator.goToLibrary()
    }

    override fun navigateBack() {
        fragmentNavigator.goBack()
    }

    override fun navigateToAudiobook(audiobookId: String) {
        fragmentNavigator.goToAudiobook(audiobookId)
    }

    override fun onDownloadProgress(downloadProgress: DownloadProgress) {
        // A low free-space margin overrides every download state. Otherwise, null, Idle, Failed
        // and Completed all show the plain icon, while InProgress shows the pie.
        when {
            downloadProgress.isFreeSpaceMarginTooLow -> showFreeSpaceMarginTooLow()
            else -> when (val downloadState = downloadProgress.downloadState) {
                null -> showDownloadsIdleOrCompleted()
                DownloadState.Idle -> showDownloadsIdleOrCompleted()
                DownloadState.Failed -> showDownloadsIdleOrCompleted()
                DownloadState.Completed -> showDownloadsIdleOrCompleted()
                DownloadState.InProgress -> { showDownloadsProgress(downloadProgress) }
                is DownloadState.RequirementsNotMet -> {
                    when {
                        downloadState.isBlocking -> {
                            showDownloadsReqsNotMet(downloadState)
                        }
                        else -> {
                            showDownloadsProgress(downloadProgress)
                        }
                    }
                }
            }
        }
    }

    /**
     * The subtitle is shown in red with a fixed not-enough-space message, and the icon and pie are
     * hidden.
     */
    private fun showFreeSpaceMarginTooLow() {
        if (o.a.a.d().size > 0) o.a.a.g("showFreeSpaceMarginTooLow")
        findViewById<ImageView>(ViewIds.image).gone()
        findViewById<PieProgressView>(ViewIds.downloadPieProgress).invisible()
        findViewById<ImageView>(ViewIds.downloadErrorImage).visible()
        findViewById<TextView>(ViewIds.subtitleLabel).visible()
        findViewById<TextView>(ViewIds.subtitleLabel).setTextColor(context.getColorCompat(R.color.error_red))
        findViewById<TextView>(ViewIds.subtitleLabel).text = context.getString(R.string.download_state_not_enough_space)
    }

    /**
     * This looks the same as the free-space state, except that the subtitle text comes from the
     * state's messageResId.
     */
    private fun showDownloadsReqsNotMet(downloadState: DownloadState.RequirementsNotMet) {
        if (o.a.a.d().size > 0) o.a.a.g("showDownloadsReqsNotMet [downloadState: $downloadState]")
        findViewById<ImageView>(ViewIds.image).gone()
        findViewById<PieProgressView>(ViewIds.downloadPieProgress).invisible()
        findViewById<ImageView>(ViewIds.downloadErrorImage).visible()
        findViewById<TextView>(ViewIds.subtitleLabel).visible()
        findViewById<TextView>(ViewIds.subtitleLabel).setTextColor(context.getColorCompat(R.color.error_red))
        findViewById<TextView>(ViewIds.subtitleLabel).text = context.getString(downloadState.messageResId)
    }

    private fun showDownloadsProgress(downloadProgress: DownloadProgress) {
        if (o.a.a.d().size > 0) o.a.a.g("showDownloadsProgress [percent: ${downloadProgress.percent}]")
        findViewById<ImageView>(ViewIds.image).gone()
        findViewById<PieProgressView>(ViewIds.downloadPieProgress).visible()
        findViewById<ImageView>(ViewIds.downloadErrorImage).invisible()
        findViewById<TextView>(ViewIds.subtitleLabel).visible()
        // The subtitle reads the localized progress label, a colon, and then progressInfo.
        val text = "${context.getString(R.string.download_progress_info)}: ${downloadProgress.progressInfo}"

        // The pie is filled from percent, and the subtitle switches to the accent colour so that
        // it no longer shows the error red set by the other states.
        findViewById<PieProgressView>(ViewIds.downloadPieProgress).setProgress(downloadProgress.percent)
        findViewById<TextView>(ViewIds.subtitleLabel).setTextColor(
                context.getColorCompat(R.color.themed_accent)
        )

        findViewById<TextView>(ViewIds.subtitleLabel).text = text
    }

    /**
     * Only the icon stays visible here, and the subtitle is hidden, so its leftover text and
     * colour are not seen.
     */
    private fun showDownloadsIdleOrCompleted() {
        if (o.a.a.d().size > 0) o.a.a.g("showDownloadsIdleOrCompleted")
        findViewById<ImageView>(ViewIds.image).visible()
        findViewById<PieProgressView>(ViewIds.downloadPieProgress).invisible()
        findViewById<ImageView>(ViewIds.downloadErrorImage).invisible()
        findViewById<TextView>(ViewIds.subtitleLabel).invisible()
    }

    override fun onError(e: Throwable, pullToRefresh: Boolean) {}
}
