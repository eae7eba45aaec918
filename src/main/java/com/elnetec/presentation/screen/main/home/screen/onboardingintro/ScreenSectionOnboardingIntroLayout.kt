/*
 * Shows the onboarding intro section: a text and a nested banner carousel. The host injects
 * lazyPresenter and picsLoader and then assigns screenSectionOnboardingIntro. If attached, the
 * setter binds immediately; otherwise onAttachedToWindow binds the stored value. Binding passes
 * the carousel data straight to the child bannerCarousel, which renders it.
 */
package com.elnetec.presentation.screen.main.home.screen.onboardingintro

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro
import com.elnetec.databinding.ViewScreenSectionOnboardingIntroBinding
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.image.ImageLoader
import dagger.Lazy

class ScreenSectionOnboardingIntroLayout : OnboardingIntroElementBase<MvpView, ScreenSectionOnboardingIntroPresenter> {

    override fun getLayoutRes(): Int =
        R.layout.view_screen_section_onboarding_intro

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Must be assigned before the base class calls createPresenter, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var lazyPresenter: Lazy<ScreenSectionOnboardingIntroPresenter>

    override fun createPresenter() = lazyPresenter.get()

    lateinit var picsLoader: ImageLoader

    /**
     * Rebinds only while attached. A value set earlier is held and applied in onAttachedToWindow.
     */
    var screenSectionOnboardingIntro: ScreenSectionOnboardingIntro? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                bindIntro(value)
            }
        }

    // Edit mode binds eagerly; at runtime the binding is created lazily from the view group.
    private val bindingDelegate: ViewBindingProperty<ViewGroup, ViewScreenSectionOnboardingIntroBinding> =
        if (isInEditMode) EagerViewBindingProperty(ViewScreenSectionOnboardingIntroBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup -> ViewScreenSectionOnboardingIntroBinding.bind(viewGroup) }
    private val binding: ViewScreenSectionOnboardingIntroBinding by bindingDelegate

    /**
     * Exposes the inner carousel view so callers can configure it directly. Reading it goes
     * through the binding delegate.
     */
    val bannerCarousel
        get() = binding.bannerCarousel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindIntro(screenSectionOnboardingIntro)
    }

    /**
     * Sets visibility from whether intro is null. With null, the text and carousel keep their
     * previous content.
     */
    private fun bindIntro(intro: ScreenSectionOnboardingIntro?) {
        setVisibleOrGone(intro != null)
        intro?.let {
            binding.text.text = intro.text
            // Passes the intro's carousel data on to the child view, which takes over rendering
            // the banners.
            binding.bannerCarousel.screenSectionBannerCarousel = intro.screenSectionBannerCarousel
        }
    }
}
