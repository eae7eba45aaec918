package com.elnetec.presentation.screen.main.home.screen.searchbox

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewSearchBoxBinding
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks

class SearchBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchBoxBaseView<Any?, SearchBoxPresenter>(context, attrs, defStyleAttr) {

    // region Injected dependencies

    @Inject
    lateinit var lazyPresenter: jd.a_2<SearchBoxPresenter>

    // endregion

    // region View binding

    private val binding by viewBinding(ViewSearchBoxBinding::bind)

    // endregion

    override fun getLayoutRes() = R.layout.view_search_box

    override fun createPresenter() = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The whole card is the search trigger. Its click subscription is made on every attach,
        // after the base class attach runs.
        binding.cardRoot.clicks().bindWith { presenter.onSearchClicked() }
    }
}
