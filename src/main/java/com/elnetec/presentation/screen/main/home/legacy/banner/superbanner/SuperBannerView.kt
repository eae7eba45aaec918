/*
 * Gives HomeBannerView this banner's layout along with the image and video views from its binding,
 * so the base class can fill them.
 */
package com.elnetec.presentation.screen.main.home.legacy.banner.superbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import home.banner.HomeBannerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewHomeSectionSuperBannerBinding
import com.google.android.exoplayer2.ui.PlayerView

class SuperBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeBannerView(context, attrs, defStyleAttr) {

    private val binding: ViewHomeSectionSuperBannerBinding by viewBinding(ViewHomeSectionSuperBannerBinding::bind)

    /**
     * Both getters read the binding on each access rather than keeping their own reference.
     */
    override val bannerImageView: ImageView get() {
        return binding.bannerImage
    }

    override val bannerVideoView: PlayerView get() {
        return binding.bannerVideo
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_home_section_super_banner
    }
}
