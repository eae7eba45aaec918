/*
 * Shifts chosen child views horizontally as a ViewPager2 page scrolls. Each registered
 * ParallaxViewInfo names a child view and two divisors of the page width. transformPage handles
 * positions from -1 to 1, choosing the enter divisor for positive positions and the exit divisor
 * otherwise. Pages further out only get their alpha reset.
 */
package ui.parallax

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import logging.Logger

/**
 * Moves registered child views of a page horizontally while the [ViewPager2] scrolls,
 * producing a parallax effect.
 */
class ParallaxPageTransformer : ViewPager2.PageTransformer {

    /**
     * Filled in by addViewInfo, with nothing ever removed; every call to transformPage walks all
     * entries.
     */
    private val viewInfos: MutableList<ParallaxViewInfo> = mutableListOf()

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            // Pages more than one width away get alpha reset to 1, while their children's
            // translations are left as last set.
            position < -1f -> page.alpha = 1F
            // Both -1 and 1 fall into this range.
            position <= 1f -> {
                viewInfos.forEach { viewInfo ->
                    applyParallaxEffect(
                        page,
                        position,
                        pageWidth,
                        viewInfo,
                        position > 0
                    )
                }
            }
            else -> page.alpha = 1F
        }
    }

    private fun applyParallaxEffect(
        page: View,
        position: Float,
        pageWidth: Int,
        viewInfo: ParallaxViewInfo,
        pullBackward: Boolean
    ) {
        // This line is logged for every entry on every transform call.
        if (Logger.treeCount() > 0) {
            Logger.debug("applyParallaxEffect [position $position][pageWidth $pageWidth][information $viewInfo]")
        }

        // Entries with a zero divisor or resId -1 are skipped, as are pages lacking that view, so
        // neither division below can be by zero.
        if (!viewInfo.isValid() || page.findViewById<View>(viewInfo.resId) == null) {
            return
        }
        if (pullBackward && !viewInfo.isEnterEffectDisabled) {
            // With pageWidth 1080, position 0.5 and enter divisor 2: -0.5 * (1080 / 2.0) = -270,
            // moving the view left.
            page.findViewById<View>(viewInfo.resId).translationX = -position * (pageWidth / viewInfo.parallaxEnterEffect)
        } else if (!pullBackward && !viewInfo.isExitEffectDisabled) {
            // With pageWidth 1080, position -0.5 and exit divisor 4: -0.5 * 270 = -135.
            page.findViewById<View>(viewInfo.resId).translationX = position * (pageWidth / viewInfo.parallaxExitEffect)
        }
    }

    /**
     * Returning this lets several addViewInfo calls be chained.
     */
    fun addViewInfo(viewInfo: ParallaxViewInfo): ParallaxPageTransformer {
        viewInfos.add(viewInfo)
        return this
    }

    /**
     * @param resId               id of the child view to move, -1 when unset.
     * @param parallaxEnterEffect divisor of the page width used for positive positions.
     * @param parallaxExitEffect  divisor of the page width used for other positions.
     */
    class ParallaxViewInfo(
        val resId: Int,
        val parallaxEnterEffect: Float,
        val parallaxExitEffect: Float
    ) {
        /**
         * The sentinel is matched by exact float equality, so only that precise value disables a
         * direction.
         */
        val isEnterEffectDisabled: Boolean
            get() = parallaxEnterEffect == DISABLED_PARALLAX_EFFECT

        val isExitEffectDisabled: Boolean
            get() = parallaxExitEffect == DISABLED_PARALLAX_EFFECT

        fun isValid(): Boolean {
            // A disabled divisor still passes this check, because the sentinel is not zero.
            return parallaxEnterEffect != 0F && parallaxExitEffect != 0F && resId != -1
        }

        companion object {
            /**
             * Setting either divisor to this value turns off that direction's shift.
             */
            private const val DISABLED_PARALLAX_EFFECT = -101.1986F
        }
    }
}
