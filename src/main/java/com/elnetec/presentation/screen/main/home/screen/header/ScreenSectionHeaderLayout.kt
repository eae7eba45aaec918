/*
 * Shows a home-screen section header with an optional title and an optional action button, and
 * hides the whole view when no header is set. A header can be assigned before or after layout. The
 * setter binds at once only if the view is already laid out, and onAttachedToWindow binds whatever
 * value is stored. A button tap passes the bound header to the presenter, which logs and
 * navigates.
 */
package com.elnetec.presentation.screen.main.home.screen.header

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.databinding.ViewScreenSectionHeaderBinding
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import dagger.Lazy
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks

class ScreenSectionHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderElementBase<MvpView, ScreenSectionHeaderPresenter>(context, attrs, defStyleAttr) {

    lateinit var lazyPresenter: Lazy<ScreenSectionHeaderPresenter>
    lateinit var picsLoader: ImageLoader
    override fun createPresenter(): ScreenSectionHeaderPresenter = lazyPresenter.get()
    override fun getLayoutRes(): Int = R.layout.view_screen_section_header

    // Binds eagerly in the layout editor, lazily at runtime
    private val bindingDelegate =
        if (isInEditMode) EagerViewBindingProperty(ViewScreenSectionHeaderBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { it: ScreenSectionHeaderLayout -> ViewScreenSectionHeaderBinding.bind(it) }
    private val binding: ViewScreenSectionHeaderBinding by bindingDelegate
    /**
     * Before layout the value is only stored, and onAttachedToWindow binds it later.
     */
    var screenSectionHeader: ScreenSectionHeader? = null
        set(value) {
            field = value
            if (isLaidOut) bindHeader(value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindHeader(screenSectionHeader)
    }

    private fun bindHeader(header: ScreenSectionHeader?) {
        // A null header hides the whole layout and leaves its children untouched.
        setVisibleOrGone(header != null)
        if (header != null) {
            // The title is hidden when null, and its text is still assigned so that old text is
            // cleared.
            binding.title.setVisibleOrGone(header.title != null)
            binding.title.text = header.title
            // The button is visible only with a deeplink, and the presenter navigates only in that
            // case.
            binding.button.setVisibleOrGone(header.deeplink != null)
            // Without a label, the button shows the home_more string.
            binding.button.text = header.label ?: context.getString(R.string.home_more)
            subscribeNoError(binding.button.clicks()) {
                presenter.handleHeaderClick(header)
            }
        }
    }
}
