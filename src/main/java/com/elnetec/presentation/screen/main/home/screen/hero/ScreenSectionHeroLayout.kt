/*
 * Shows a home-screen hero banner made of a cover image, an optional video and an optional button,
 * and sends every tap to the presenter with the hero's first element. Data comes in through the
 * screenSectionHero setter, which binds at once only while attached; onAttachedToWindow binds
 * whatever was last set, so setting before or after attachment both work. Binding picks image and
 * video URLs by orientation. When a video URL exists it is handed to the player and the cover
 * fades out; otherwise, and again on detach, the player view is attached without a URL.
 */
package com.elnetec.presentation.screen.main.home.screen.hero

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.databinding.ViewScreenSectionHeroBinding
import display.DisplayMetrics2
import app.ext.fadeOut
import app.ext.setVisibleOrGone
import com.jakewharton.rxbinding3.view.clicks
import app.image.ImageLoader
import app.image.ImageType
import dagger.Lazy
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.media3.PlayerViewController
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ScreenSectionHeroLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeroElementBase<MvpView, ScreenSectionHeroPresenter>(context, attrs, defStyleAttr) {

    @Inject
    lateinit var lazyPresenter: Lazy<ScreenSectionHeroPresenter>

    @Inject
    lateinit var picsLoader: ImageLoader

    @Inject
    lateinit var exoVideoPlayerWrapper: PlayerViewController

    private val binding by viewBinding(ViewScreenSectionHeroBinding::bind)

    override val layoutRes: Int
        get() = R.layout.view_screen_section_hero

    override fun createPresenter() = lazyPresenter.get()

    /**
     * While detached the value is only stored and bound later by onAttachedToWindow; a null value
     * hides the layout on its next bind.
     */
    var screenSectionHero: ScreenSectionHero? = null
        set(value) {
            field = value

            if (isAttachedToWindow) {
                bindHero(value)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindHero(screenSectionHero)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Uses the URL-less attach, the same call bindHero makes for an element without a video
        // URL.
        exoVideoPlayerWrapper.attachPlayerView(binding.bannerVideo)
    }

    /**
     * In vertical orientation the vertical URL is always used; otherwise the horizontal one,
     * falling back to vertical when it is null, so landscape with no horizontal image still shows
     * the vertical image.
     */
    private fun selectImageUrl(element: ScreenSectionHero.Element): String {
        return when {
            DisplayMetrics2.isVertical(context) -> element.verticalBannerImageUrl
            else -> element.horizontalBannerImageUrl ?: element.verticalBannerImageUrl
        }
    }

    /**
     * Same choice as selectImageUrl, but both URLs may be null; a null result means the player is
     * attached without a URL.
     */
    private fun selectVideoUrl(element: ScreenSectionHero.Element): String? {
        return when {
            DisplayMetrics2.isVertical(context) -> element.verticalBannerVideoUrl
            else -> element.horizontalBannerVideoUrl ?: element.verticalBannerVideoUrl
        }
    }

    private fun bindHero(hero: ScreenSectionHero?) {
        // Visibility follows only whether a hero is present, so a hero with no elements stays
        // visible but unbound.
        setVisibleOrGone(hero != null)

        hero?.let {
            // Only the first element is ever bound; a hero with no elements binds nothing.
            val element = it.elements.firstOrNull() ?: return
            // Image and video taps pass fromButton = false and the button passes true, which
            // decides the presenter's routing.
            subscribeSingleSuccess(binding.bannerVideo.clicks()) { presenter.openElement(element, fromButton = false) }
            subscribeSingleSuccess(binding.bannerImage.clicks()) { presenter.openElement(element, fromButton = false) }
            subscribeSingleSuccess(binding.bannerButton.clicks()) { presenter.openElement(element, fromButton = true) }

            // The button appears only when both deeplink and label are present.
            binding.bannerButton.setVisibleOrGone(element.deeplink != null && element.label != null)
            element.label?.let { binding.bannerButton.text = it }

            element.accessibilityLabel?.let {
                binding.bannerImage.contentDescription = it
                binding.bannerVideo.contentDescription = it
            }

            // The trailing lambda clears the image's background.
            picsLoader.loadCoverToImageView(selectImageUrl(element), binding.bannerImage, ImageType.IMAGE) {
                binding.bannerImage.background = null
            }

            // The one-second delay shifts each buffering value, so the cover stays for at least a
            // second and fades on the first non-buffering value after that.
            selectVideoUrl(element)?.let {
                exoVideoPlayerWrapper.attachPlayerViewWithUrl(binding.bannerVideo, it)

                // Fades out the cover image once the video is no longer buffering.
                exoVideoPlayerWrapper.observeVisibility()
                    .delay(1, TimeUnit.SECONDS)
                    .filter { isBuffering -> !isBuffering }
                    .firstOrError()
                    .subscribeSingle(onSuccess = { fadeOut(binding.bannerImage) }, subId = "on_buffering_sub_id")
            } ?: exoVideoPlayerWrapper.attachPlayerView(binding.bannerVideo)
        }
    }
}
