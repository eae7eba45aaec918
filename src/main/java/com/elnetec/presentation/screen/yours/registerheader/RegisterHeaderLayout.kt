/*
 * Receives its dependencies through RegisterHeaderBase and builds its presenter from a Dagger
 * Lazy. On each attach it subscribes to register-button clicks, which send tracking through the
 * presenter and pass RegisterFragment.Args to fragmentNavigator.showSort. It then builds the
 * bottom label as the label text plus a postfix, where only the postfix carries a ClickableSpan
 * that passes LoginFragment.Args to fragmentNavigator.showCategoryFilter.
 */
package com.elnetec.presentation.screen.yours.registerheader

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import app.auth.RegisterFragment
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.image.ImageLoader
import app.model.NavigationOrigin
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewRegisterHeaderBinding
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import javax.inject.Inject
import login.LoginFragment

/**
 * Register header of the signed-out lists: a register button and a bottom label whose trailing
 * part opens the sign-in screen.
 */
class RegisterHeaderLayout : RegisterHeaderBase<MvpView, RegisterHeaderPresenter> {
    override fun getLayoutRes(): Int = R.layout.view_register_header

    @Inject
    lateinit var lazyPresenter: Lazy<RegisterHeaderPresenter>

    @Inject
    lateinit var picsLoader: ImageLoader

    @Inject
    lateinit var dialogNavigator: HostView

    @Inject
    lateinit var fragmentNavigator: MainScreenView

    /**
     * Binds the already inflated view_register_header content, so the binding is only usable once
     * that layout is in place.
     */
    private val binding by viewBinding(ViewRegisterHeaderBinding::bind)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Dagger's Lazy builds the presenter on the first get() and returns that same instance on
     * every later call.
     */
    override fun createPresenter(): RegisterHeaderPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed again on every attach; the base disposes the subscriptions on detach.
        subscribeSingleSuccess(binding.registerButton.clicks()) {
            presenter.trackRegisterClick()
            // Both navigation calls tag their arguments with YOURS_HEADER as the event source.
            fragmentNavigator.showSort(RegisterFragment.Args(eventSource = NavigationOrigin.YOURS_HEADER))
        }
        // The label ends with one space so that it does not run into the clickable postfix.
        val label = context.getString(R.string.register_header_bottom_label) + " "
        val text = SpannableStringBuilder(label).append(context.getString(R.string.register_header_bottom_label_clickable_postfix))
        // The span runs from label.length to text.length, so it covers only the postfix. A
        // 20-character label plus its space gives 21, so a 6-character postfix spans characters 21
        // to 27.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                fragmentNavigator.showCategoryFilter(LoginFragment.Args(eventSource = NavigationOrigin.YOURS_HEADER))
            }
        }, label.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.bottomLabel.text = text
        // Without LinkMovementMethod, taps on the TextView do not reach the ClickableSpan.
        binding.bottomLabel.movementMethod = LinkMovementMethod.getInstance()
    }
}
