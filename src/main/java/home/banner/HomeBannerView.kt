/*
 * Shows the first block of a home section as a banner image with an optional video, and hides the
 * whole view when no section is set. Subclasses supply the image and player views, while injected
 * collaborators load the image, drive the player and create the presenter. Binding runs on attach,
 * or at once when the section changes while the view is attached. Taps on either view go to the
 * presenter's deeplink handler.
 */
package home.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ext.fadeOut
import com.elnetec.presentation.common.base.view.BaseMvpCompoundView as BasePresenterView
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import logging.Logger
import app.media3.PlayerViewController
import com.jakewharton.rxbinding3.view.clicks
import com.elnetec.data.memory.entity.HomeSection
import com.google.android.exoplayer2.ui.PlayerView
import dagger.Lazy as LazyProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class HomeBannerView(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int
) :
    BasePresenterView<MvpView, BannerPresenter>(context, attrs, defStyleAttr) {

    abstract val bannerImageView: ImageView
    abstract val bannerVideoView: PlayerView

    @Inject
    lateinit var lazyPresenter: LazyProvider<BannerPresenter>
    @Inject
    lateinit var picsLoader: ImageLoader
    @Inject
    lateinit var exoVideoPlayerWrapper: PlayerViewController


    /**
     * Setting this before the view is attached only stores the value, and onAttachedToWindow binds
     * it later.
     */
    var section: HomeSection? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                bindSection(value)
            }
        }


    override fun createPresenter(): BannerPresenter = lazyPresenter.get()


    override fun onAttachedToWindow() {
        // Logs only when the root logger has at least one output.
        if (Logger.root.outputCount() > 0) {
            Logger.root.info("onAttachedToWindow")
        }
        super.onAttachedToWindow()
        bindSection(section)
    }

    private fun bindSection(homeSection: HomeSection?) {
        // Visibility follows only whether a section is present, so a section with no blocks is
        // still shown.
        setVisibleOrGone(homeSection != null)
        if (homeSection != null) {
            // Only the first block is shown; a section with no blocks binds nothing.
            val item = homeSection.blocks.firstOrNull() ?: return

            // Both views lead to the same deeplink for this item.
            subscribeNoError(bannerImageView.clicks()) { presenter.openDeeplink(item) }

            subscribeNoError(bannerVideoView.clicks()) { presenter.openDeeplink(item) }

            bannerImageView.contentDescription = item.title
            bannerVideoView.contentDescription = item.title

            item.imageUrl?.let {
                picsLoader.loadToImageView(it, bannerImageView, ImageType.IMAGE)
            }

            // The fade runs only on success, so if no non-buffering signal arrives within one
            // second, the image is not faded here.
            item.videoUrl?.let { urlString ->
                exoVideoPlayerWrapper.attachPlayerViewWithUrl(bannerVideoView, urlString)
                // Hide the placeholder image once the video stops buffering
                exoVideoPlayerWrapper.observeVisibility()
                    .timeout(1, TimeUnit.SECONDS)
                    .filter { isBuffering -> !isBuffering }
                    .firstOrError()
                    .subscribeSingle(onSuccess = { fadeOut(bannerImageView) }, subId = ON_BUFFERING_SUB_ID)
            }

        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the base detach handling and hands the player the banner's player view again,
        // this time without a URL.
        exoVideoPlayerWrapper.attachPlayerView(bannerVideoView)
    }


    companion object {
        /**
         * Fixed id for the buffering subscription made in bindSection.
         */
        private const val ON_BUFFERING_SUB_ID = "on_buffering_sub_id"
    }
}
