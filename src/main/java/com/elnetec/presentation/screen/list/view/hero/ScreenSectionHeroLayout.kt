/*
 * Renders one hero banner section: an aspect-constrained image, an optional muted autoplaying
 * video and a deeplink button, with analytics and clicks routed to ScreenSectionHeroPresenter.
 * Args reach setData through applyArgs, which runs from the args setter while attached and again
 * in onAttachedToWindow, so args set before attaching are still shown. The video goes through the
 * injected ExoVideoPlayerWrapperImpl, whose player, currentUrl and buffering stream are read and
 * written here. Detaching, or a section without a video, hides the player view and stops
 * play-when-ready.
 */
package com.elnetec.presentation.screen.list.view.hero

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.viewBinding

import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.databinding.ViewScreenSectionHeroBinding

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.plugins.RxJavaPlugins

import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import unnamed.ClippingSettings
import unnamed.ClippingSettingsBuilder
import unnamed.DrmManager
import unnamed.DrmManagers
import unnamed.DrmSettings
import unnamed.DrmSettingsBuilder
import unnamed.ExoVideoPlayerWrapper
import unnamed.ExoVideoPlayerWrapperImpl
import unnamed.ExtractorSet
import unnamed.ExtractorSupplier
import unnamed.FilteredEventStream
import unnamed.ImageKind
import unnamed.ImageSource
import unnamed.LayoutPresenter
import unnamed.LiveSettings
import unnamed.LiveSettingsBuilder
import unnamed.LoadErrorPolicy
import unnamed.MediaEntry
import unnamed.MediaInfo
import unnamed.MediaLocation
import unnamed.PicsLoader
import unnamed.PlayerEngine
import unnamed.PresenterLayout
import unnamed.ProgressiveSource
import unnamed.RequestInfo
import unnamed.SchedulerDefaults
import unnamed.ScreenSectionHeroArgs
import unnamed.ScreenSectionHeroPresenter
import unnamed.ScreenSectionHeroView
import unnamed.SourceList
import unnamed.SubtitleList
import unnamed.TrackingIdEvent
import unnamed.ViewClickSource
import unnamed.animate
import unnamed.constrainAspectRatio
import unnamed.setVisible
import unnamed.subscribeClicks
import unnamed.subscribeWithId
import unnamed.trackElementShown
import unnamed.trackSectionShown

/**
 * The lateinit fields below are filled by Hilt; reading one before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class ScreenSectionHeroLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : PresenterLayout(context, attributeSet),
    ScreenSectionHeroView {

    private val binding by viewBinding(ViewScreenSectionHeroBinding::bind)

    override val layoutRes: Int
        get() = R.layout.view_screen_section_hero

    /**
     * With dagger Lazy the presenter is built only when createPresenter calls get, and later gets
     * return that same instance.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<ScreenSectionHeroPresenter>

    @Inject
    lateinit var picsLoader: PicsLoader

    /**
     * Every use casts this to ExoVideoPlayerWrapperImpl, so any other implementation throws
     * ClassCastException.
     */
    @Inject
    lateinit var exoVideoPlayerWrapper: ExoVideoPlayerWrapper

    /**
     * While attached, a new value is applied at once; while detached it is only stored until
     * onAttachedToWindow. Null hides the section.
     */
    var args: ScreenSectionHeroArgs? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                applyArgs()
            }
        }

    override fun createPresenter(): LayoutPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyArgs()
    }

    fun applyArgs() {
        // Expects the presenter built by createPresenter; the cast throws for any other type.
        val presenterLocal = presenter as ScreenSectionHeroPresenter
        val argsLocal = args
        setData(argsLocal)

        // Fires only for the first section, and on every apply, so each reattach or args
        // assignment records it again.
        if (argsLocal != null && argsLocal.isFirstSection) {
            presenterLocal.memAnalytics.trackSectionShown(argsLocal.section.trackingId, null, null)
        }
    }

    /**
     * Only the view and play-when-ready change; the prepared source and currentUrl stay, so a
     * later setData with the same url skips re-preparing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val wrapper = exoVideoPlayerWrapper
        val playerView = binding.playerView
        val wrapperImpl = wrapper as ExoVideoPlayerWrapperImpl
        playerView.visibility = View.GONE
        (wrapperImpl.player.get() as PlayerEngine).setPlayWhenReady(false)
    }

    /**
     * Null data only hides the section; no child view is touched.
     */
    override fun setData(data: ScreenSectionHeroArgs?) {
        setVisible(data != null)
        if (data != null) {
            binding.imageView.visibility = View.VISIBLE

            // Example: a null dimensionRatio gives "16:9" when isWidescreen is true and "1:1" when
            // false; a non-null section ratio always wins.
            val aspectRatio = data.section.dimensionRatio ?: if (data.isWidescreen) "16:9" else "1:1"
            binding.playerView.constrainAspectRatio(aspectRatio)
            binding.imageView.constrainAspectRatio(aspectRatio)

            // True for an active subscription with isEsbUser false, or for any widescreen section;
            // then the cap is Int.MAX_VALUE, otherwise window_content_max_width.
            val withinRowAnalyticsIncluded =
                (data.unlockHelper.isSubscriptionActive && !data.unlockHelper.isEsbUser) || data.isWidescreen
            val maxWidthPx =
                when (withinRowAnalyticsIncluded) {
                    true -> Int.MAX_VALUE
                    false -> resources.getDimensionPixelSize(R.dimen.window_content_max_width)
                }

            // Params are copied out, changed and set back so both views relayout with the new max
            // width.
            val videoView: View = binding.playerView
            val videoViewParams = videoView.layoutParams as ConstraintLayout.LayoutParams
            videoViewParams.matchConstraintMaxWidth = maxWidthPx
            videoView.layoutParams = videoViewParams
            val bannerImageView: View = binding.imageView
            val bannerImageViewParams = bannerImageView.layoutParams as ConstraintLayout.LayoutParams
            bannerImageViewParams.matchConstraintMaxWidth = maxWidthPx
            bannerImageView.layoutParams = bannerImageViewParams

            // Widescreen keeps the image's proportions; otherwise FIT_XY stretches it to fill the
            // view.
            binding.imageView.scaleType = if (data.isWidescreen) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY

            val bannerData: ScreenSectionHero.Element = data.bannerData
            val analytics = (presenter as ScreenSectionHeroPresenter).memAnalytics

            val trackingId = bannerData.trackingId
            // TrackingIdEvent is sent only for a non-empty id, while trackElementShown runs every
            // time, even with a null id.
            if (!trackingId.isNullOrEmpty()) {
                analytics.track(TrackingIdEvent(trackingId))
            }
            analytics.trackElementShown(bannerData.sectionTrackingId, bannerData.trackingId, bannerData.deeplink)

            // Each setData call subscribes these handlers; player and image both lead to
            // onBannerClick, the button to onButtonClick.
            subscribeClicks(ViewClickSource(binding.playerView), { (presenter as ScreenSectionHeroPresenter).onBannerClick(bannerData) })
            subscribeClicks(ViewClickSource(binding.imageView), { (presenter as ScreenSectionHeroPresenter).onBannerClick(bannerData) })
            subscribeClicks(ViewClickSource(binding.button), { (presenter as ScreenSectionHeroPresenter).onButtonClick(bannerData) })

            // The button shows only when deeplink and label are both present; its text is still
            // set whenever label is non-null.
            binding.button.setVisible(bannerData.deeplink != null && bannerData.label != null)

            if (bannerData.label != null) {
                binding.button.text = bannerData.label
            }

            if (bannerData.accessibilityLabel != null) {
                binding.imageView.contentDescription = bannerData.accessibilityLabel
                binding.playerView.contentDescription = bannerData.accessibilityLabel
                // Label and accessibilityLabel are joined with no separator.
                binding.button.contentDescription = bannerData.label + bannerData.accessibilityLabel
            }

            // Example: widescreen with a horizontal url uses it; widescreen without one, or any
            // non-widescreen section, uses the vertical url, which may be null.
            val targetImageUrl: String? =
                when {
                    data.isWidescreen && data.bannerData.horizontalBannerImageUrl != null -> data.bannerData.horizontalBannerImageUrl
                    else -> data.bannerData.verticalBannerImageUrl
                }

            picsLoader.load(
                ImageSource(targetImageUrl, ImageKind.IMAGE),
                binding.imageView,
                onSuccess = { _: Drawable ->
                    if (isAttachedToWindow) {
                        binding.imageView.background = null
                    }
                },
            )

            val targetVideoUrl: String? =
                when {
                    // Picked by the same widescreen-then-vertical rule as the image url.
                    data.isWidescreen && data.bannerData.horizontalBannerVideoUrl != null -> data.bannerData.horizontalBannerVideoUrl
                    else ->
                        data.bannerData.verticalBannerVideoUrl
                }

            // Without a video url the player is paused and hidden.
            if (targetVideoUrl != null) {
                val wrapper = exoVideoPlayerWrapper
                val targetPlayerView = binding.playerView
                val wrapperImpl = wrapper as ExoVideoPlayerWrapperImpl
                val lazyPlayer = wrapperImpl.player
                // A new url gets a fresh progressive source; the same url keeps the prepared one.
                if (wrapperImpl.currentUrl != targetVideoUrl) {
                    // Loading is signalled before the new source is built and prepared.
                    wrapperImpl.loadingEvents.accept(true)
                    val player = lazyPlayer.get()
                    val dataSourceFactory = wrapperImpl.dataSourceFactory.get()
                    val uri = Uri.parse(targetVideoUrl)
                    val clippingBuilder = ClippingSettingsBuilder()
                    val drmBuilder = DrmSettingsBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    val subtitles = SubtitleList.EMPTY
                    val liveBuilder = LiveSettingsBuilder()
                    val requestInfo = RequestInfo.EMPTY
                    // Location carries the uri, DRM settings only when drmBuilder has a
                    // schemeUuid, no stream keys and empty subtitles.
                    val location =
                        if (uri != null) {
                            MediaLocation(
                                uri,
                                null,
                                if (drmBuilder.schemeUuid != null) DrmSettings(drmBuilder) else null,
                                streamKeys,
                                null,
                                subtitles,
                                -9223372036854775807L,
                            )
                        } else {
                            null
                        }
                    val mediaEntry =
                        MediaEntry("", ClippingSettings(clippingBuilder), location, LiveSettings(liveBuilder), MediaInfo.EMPTY, requestInfo)
                    val extractors = ExtractorSet()
                    val extractorSupplier = ExtractorSupplier(6, extractors)
                    val lock = Any()
                    val loadErrorPolicy = LoadErrorPolicy(11)
                    // Throws NullPointerException when the entry has no location, before
                    // drmSettings is read.
                    Objects.requireNonNull(mediaEntry.location)
                    Objects.requireNonNull(mediaEntry.location)
                    val drmSettings = mediaEntry.location.drmSettings
                    var drmManager: DrmManager? = null
                    // No DRM settings gives DrmManager.UNSUPPORTED; otherwise
                    // DrmManagers.forSettings supplies one, and a null result fails
                    // requireNonNull.
                    if (drmSettings == null) {
                        drmManager = DrmManager.UNSUPPORTED
                    } else {
                        synchronized(lock) {
                            if (!drmSettings.equals(null)) {
                                drmManager = DrmManagers.forSettings(drmSettings)
                            }
                            Objects.requireNonNull(drmManager)
                        }
                    }
                    val mediaSource =
                        ProgressiveSource(mediaEntry, dataSourceFactory, extractorSupplier, drmManager, loadErrorPolicy, 1048576, null)
                    val sources = SourceList(mediaSource)
                    val engine = player as PlayerEngine
                    engine.checkThread()
                    engine.setSources(sources)
                    engine.prepare()
                    // currentUrl is stored only after prepare returns, so an exception above keeps
                    // the old url and the next setData tries again.
                    wrapperImpl.currentUrl = targetVideoUrl
                }
                (lazyPlayer.get() as PlayerEngine).setVolume(0.0f)
                (lazyPlayer.get() as PlayerEngine).setPlayWhenReady(true)
                // Whether or not the source was rebuilt, the shared player is now muted and set to
                // play when ready before being shown here.
                targetPlayerView.player = lazyPlayer.get()
                targetPlayerView.visibility = View.VISIBLE

                val bufferingEvents = (exoVideoPlayerWrapper as ExoVideoPlayerWrapperImpl).onBuffering
                // Keeps the first buffering event per one-second window on the computation
                // scheduler, then only true values, then only the first of those.
                val throttled =
                    bufferingEvents.throttleFirst(
                        1L,
                        TimeUnit.SECONDS,
                        RxJavaPlugins.onComputationScheduler(SchedulerDefaults.COMPUTATION),
                    )
                val bufferingUpdate =
                    RxJavaPlugins.onAssembly(FilteredEventStream(throttled, { isBuffering: Boolean -> isBuffering }, 0)).firstEvent()
                // On the first buffering report the image view runs animate(200L); the
                // subscription is registered under ON_BUFFERING_SUB_ID.
                subscribeWithId(
                    bufferingUpdate,
                    { binding.imageView.animate(200L) },
                    null,
                    "ON_BUFFERING_SUB_ID",
                )
            } else {
                // As in onDetachedFromWindow, the source and currentUrl stay; only visibility and
                // play-when-ready change.
                binding.playerView.visibility = View.GONE
                ((exoVideoPlayerWrapper as ExoVideoPlayerWrapperImpl).player.get() as PlayerEngine).setPlayWhenReady(false)
            }
        }
    }
}
