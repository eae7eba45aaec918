/*
 * Shows one recent search as a row with its query text and a clear button, and hides itself when
 * recentSearch is null. A value is bound from the setter once the view is laid out or attached,
 * and again in onAttachedToWindow, which also wires row clicks to openSearch and clear-button
 * clicks to removeRecentSearch on the presenter. Both click handlers read recentSearch when the
 * click arrives, so a click on an empty row does nothing.
 */
package com.elnetec.presentation.screen.search.recentsearch

import android.content.Context
import android.util.AttributeSet
import app.image.ImageLoader
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.databinding.ViewRecentSearchBinding
import di.LazyInstance
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks
import app.ext.isLaidOut as isViewLaidOut
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.ext.setVisibleOrGone

class RecentSearchLayout : RecentSearchBase<MvpView, RecentSearchPresenter> {
    override val layoutRes: Int
        get() = R.layout.view_recent_search

    @Inject
    lateinit var picsLoader: ImageLoader

    @Inject
    lateinit var lazyPresenter: LazyInstance<RecentSearchPresenter>

    private val binding by viewBinding(ViewRecentSearchBinding::bind)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var recentSearch: RecentSearch? = null
        set(value) {
            field = value
            // Before attach the value is only stored. onAttachedToWindow binds it later, so
            // setting it early is not lost.
            if (isViewLaidOut() || isAttachedToWindow) bindRecentSearch(value)
        }

    private fun bindRecentSearch(recentSearch: RecentSearch?) {
        // Null only hides the view and leaves queryText unchanged, so the old query text stays in
        // place while the row is hidden.
        setVisibleOrGone(recentSearch != null)
        recentSearch?.let { recentSearchItem ->
            binding.queryText.text = recentSearchItem.query
        }
    }

    override fun createPresenter(): RecentSearchPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            subscribeSingleSuccess(viewRoot.clicks()) {
                // Reads the property when the click arrives, not a copy taken at attach time, so a
                // value set after attach is the one opened.
                recentSearch?.let { presenter.openSearch(it) }
            }

            subscribeSingleSuccess(clearButton.clicks()) {
                recentSearch?.let { presenter.removeRecentSearch(it) }
            }
        }
        bindRecentSearch(recentSearch)
    }
}
