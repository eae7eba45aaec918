/*
 * Supplies the top home banner's layout resource and its image and video views to the shared
 * HomeBannerView base, so that base can display an image or a video inside this layout.
 */
package com.elnetec.presentation.screen.main.home.legacy.banner.topbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import home.banner.HomeBannerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewHomeSectionTopBannerBinding
import com.google.android.exoplayer2.ui.PlayerView

class TopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeBannerView(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewHomeSectionTopBannerBinding::bind)

    /**
     * The binding is read lazily through these getters, so the views are looked up only when the
     * base class asks for them.
     */
    override fun getLayoutRes() = R.layout.view_home_section_top_banner
    override val bannerImageView: ImageView get() = binding.bannerImage
    override val bannerVideoView: PlayerView get() = binding.bannerVideo
}
