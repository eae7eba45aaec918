/*
 * Shows a footer with a single button that asks to clear the recent searches; once the view is
 * attached, each button click goes through subscribeSingleSuccess to the presenter's
 * clearRecentSearches. The presenter is taken from the injected lazyPresenter when createPresenter
 * runs, so injection has to happen before that, because reading an unset lateinit property throws.
 */
package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewCleanRecentSearchesFooterBinding
import di.LazyInstance
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks
import com.hannesdorfmann.mosby3.mvp.MvpView

class CleanRecentSearchesFooterLayout : CleanRecentSearchesFooterBase<MvpView, CleanRecentSearchesFooterPresenter> {
    override fun getLayoutRes(): Int =
        R.layout.view_clean_recent_searches_footer

    @Inject
    lateinit var lazyPresenter: LazyInstance<CleanRecentSearchesFooterPresenter>

    private val binding by viewBinding(ViewCleanRecentSearchesFooterBinding::bind)

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createPresenter(): CleanRecentSearchesFooterPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeSingleSuccess(binding.button.clicks()) {
                presenter.clearRecentSearches() }
    }
}
