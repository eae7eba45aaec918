/*
 * Shows the home-screen search box as a tappable card. On each attach, clicks on the card root are
 * subscribed through the base view's subscribeSingleSuccess, and each click is passed to
 * SearchBoxPresenter.onSearchClicked. The presenter comes from an injected dagger.Lazy, so it is
 * only built when createPresenter first asks for it.
 */
package com.elnetec.presentation.screen.main.home.screen.searchbox

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewSearchBoxBinding
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks
import com.hannesdorfmann.mosby3.mvp.MvpView

class SearchBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchBoxBaseView<MvpView, SearchBoxPresenter>(context, attrs, defStyleAttr) {

    // region Injected dependencies

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<SearchBoxPresenter>

    // endregion

    // region View binding

    private val binding by viewBinding(ViewSearchBoxBinding::bind)

    // endregion

    override val layoutRes get() = R.layout.view_search_box

    override fun createPresenter() = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes after super.onAttachedToWindow has run, so the base view's attach setup
        // happens first.
        subscribeSingleSuccess(binding.cardRoot.clicks()) { presenter.onSearchClicked() }
    }
}
