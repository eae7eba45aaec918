/*
 * Shows a credentials form whose visible input sections depend on a display mode. It validates
 * each input through the presenter as the user types and publishes whether the fields needed by
 * the current mode are all valid. Styled attributes fix the mode and loginMode during
 * construction. On attach, each input's text stream is validated, and the result is stored per
 * field, shown as error text and folded into the validity relay by updateValidity. Focus changes
 * are merged into a stream of section top offsets for callers to observe.
 */
package com.elnetec.presentation.screen.auth.common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewCredentialsBinding
import com.google.android.material.textfield.TextInputLayout
import app.ext.hide
import app.ext.hideKeyboard
import app.ext.setupImeDoneAction as setOnDoneListener
import app.ext.show
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.validation.ValidationResult
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

class CredentialsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCredentialsLayout<MvpView, AuthValidationPresenter>(context, attrs, defStyle) {

    /**
     * Must be injected before the presenter is created, because createPresenter reads it; reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var lazyPresenter: dagger.Lazy<AuthValidationPresenter>

    /**
     * Latest result per field. Each stays null until that input's first text emission, and
     * updateValidity counts null as invalid.
     */
    private var loginResult: ValidationResult? = null
    private var passwordResult: ValidationResult? = null
    private var newPasswordResult: ValidationResult? = null
    private var emailResult: ValidationResult? = null
    private var codeResult: ValidationResult? = null

    /**
     * In layout preview the binding is created eagerly from this view. Otherwise it is bound on
     * first access.
     */
    private val bindingDelegate: ViewBindingProperty<CredentialsLayout, ViewCredentialsBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(ViewCredentialsBinding.bind(this))
        } else {
            LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup -> ViewCredentialsBinding.bind(viewGroup) }
        }

    private val binding by bindingDelegate

    /**
     * The setter shows only the sections the mode needs and hides the rest. It does not call
     * updateValidity, so the relay keeps its last value until some input's text changes again.
     */
    var displayMode = DisplayMode.NORMAL
        set(value) {
            when (value) {
                DisplayMode.NORMAL -> {
                    show(binding.loginView)
                    show(binding.passwordView)
                    hide(binding.newPasswordView)
                    hide(binding.emailView)
                    hide(binding.codeView)
                }
                DisplayMode.LOGIN_ONLY -> {
                    show(binding.loginView)
                    hide(binding.passwordView)
                    hide(binding.newPasswordView)
                    hide(binding.emailView)
                    hide(binding.codeView)
                }
                DisplayMode.CHANGE_PASSWORD -> {
                    hide(binding.loginView)
                    show(binding.passwordView)
                    show(binding.newPasswordView)
                    hide(binding.emailView)
                    hide(binding.codeView)
                    // Only this branch sets the password hint; no other branch sets it back.
                    binding.passwordInputWrapper.hint =
                        context.getString(R.string.auth_hint_old_password)
                }
                DisplayMode.SET_NEW_PASSWORD -> {
                    hide(binding.loginView)
                    hide(binding.passwordView)
                    show(binding.newPasswordView)
                    hide(binding.emailView)
                    hide(binding.codeView)
                }
                DisplayMode.ADD_EMAIL -> {
                    hide(binding.loginView)
                    hide(binding.passwordView)
                    hide(binding.newPasswordView)
                    show(binding.emailView)
                    hide(binding.codeView)
                }
                DisplayMode.CODE -> {
                    hide(binding.loginView)
                    hide(binding.passwordView)
                    hide(binding.newPasswordView)
                    hide(binding.emailView)
                    show(binding.codeView)
                }
            }
            // The backing field is stored only after the views are updated, so updateValidity
            // reads the new mode from then on.
            field = value
        }

    /**
     * Starts at false, so a subscriber gets false until the first validation result arrives.
     */
    private val validityRelay = BehaviorRelay.createDefault(false)
    /**
     * Has no replay: subscribers only see offsets emitted after they subscribe.
     */
    private val marginsRelay = PublishRelay.create<Int>()

    val loginInputWrapper: TextInputLayout get() = binding.loginInputWrapper

    /**
     * Assigned once in init. It picks the login or email hint and is passed to the login and
     * password validators.
     */
    private val loginMode: Boolean


    enum class DisplayMode {
        NORMAL,
        LOGIN_ONLY,
        CHANGE_PASSWORD,
        SET_NEW_PASSWORD,
        ADD_EMAIL,
        CODE,
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CredentialsLayout)
        // Attribute index 1 is read as a DisplayMode ordinal, e.g. 2 gives CHANGE_PASSWORD, and it
        // must be within 0..5. A missing value keeps NORMAL. Assigning through the setter applies
        // the visibility at once.
        displayMode = DisplayMode.values()[attributes.getInt(1, displayMode.ordinal)]
        loginMode = attributes.getBoolean(0, false)
        // Recycled only after both values have been read.
        attributes.recycle()
    }

    /**
     * The setter replaces the input text, which fires textChanges and so re-runs validation for
     * this field.
     */
    var login: String
        get() = binding.loginInput.text.toString()
        set(value) = binding.loginInput.setText(value)

    var password: String
        get() = binding.passwordInput.text.toString()
        set(value) = binding.passwordInput.setText(value)

    var newPassword: String
        get() = binding.newPasswordInput.text.toString()
        set(value) = binding.newPasswordInput.setText(value)

    /**
     * Registers the IME done action on the email input. The keyboard is hidden before the caller's
     * callback runs.
     */
    fun onEmailDone(callback: () -> Unit) =
        binding.emailInput.setOnDoneListener {
            hideKeyboard(binding.emailInput)
            callback()
        }

    var email: String
        get() = binding.emailInput.text.toString()
        set(value) = binding.emailInput.setText(value)

    var code: String
        get() = binding.codeInput.text.toString()
        set(value) = binding.codeInput.setText(value)

    fun observeValidity(): Observable<Boolean> = validityRelay
    fun observeMargins(): Observable<Int> = marginsRelay

    override fun createPresenter(): AuthValidationPresenter = lazyPresenter.get()

    override fun getLayoutRes(): Int = R.layout.view_credentials

    /**
     * Runs on every attach, so the hint, input type and subscriptions are set up again each time.
     * The login input takes the email-address input type in both login and email mode.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.loginInputWrapper.hint =
            if (loginMode) {
                context.getString(R.string.auth_hint_login)
            } else {
                context.getString(R.string.auth_hint_email)
            }
        binding.loginInput.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )

        // RxBinding's textChanges emits the current text on subscribe, so every field gets a
        // result right after attach. Error text is set only while hasInput() is true and is
        // cleared to null otherwise.
        subscribeNoError(binding.loginInput
            .textChanges()
            .map { it.toString() }
            .map { login -> presenter.validateEmail(login, loginMode) }) { result ->
                loginInputWrapper.error = result.getReason().takeIf { result.hasInput() }
                loginResult = result
                updateValidity()
            }

        // The password is checked with the same loginMode flag as the login field.
        subscribeNoError(binding.passwordInput
            .textChanges()
            .map { it.toString() }
            .map { password -> presenter.validatePassword(password, loginMode) }) { result ->
                binding.passwordInputWrapper.error = result.getReason().takeIf { result.hasInput() }
                passwordResult = result
                updateValidity()
            }

        // The new password goes through the same validatePassword call as the old password.
        subscribeNoError(binding.newPasswordInput
            .textChanges()
            .map { it.toString() }
            .map { newPassword -> presenter.validatePassword(newPassword, loginMode) }) { result ->
                binding.newPasswordInputWrapper.error = result.getReason().takeIf { result.hasInput() }
                newPasswordResult = result
                updateValidity()
            }

        subscribeNoError(binding.emailInput
            .textChanges()
            .map { it.toString() }
            .map { email -> presenter.validateEmail(email, loginMode) }) { result ->
                binding.emailInputWrapper.error = result.getReason().takeIf { result.hasInput() }
                emailResult = result
                updateValidity()
            }

        // The code is validated without the loginMode flag.
        subscribeNoError(binding.codeInput
            .textChanges()
            .map { it.toString() }
            .map { code -> presenter.validateCode(code) }) { result ->
                binding.codeInputWrapper.error = result.getReason().takeIf { result.hasInput() }
                codeResult = result
                updateValidity()
            }

        // Index-aligned with focusableViews: the input at position i sits inside the section at
        // position i, so the order of both lists must match.
        val focusables = listOf(
            binding.loginInput,
            binding.passwordInput,
            binding.newPasswordInput,
            binding.emailInput,
            binding.codeInput
        )
        val focusableViews = listOf(
            binding.loginView,
            binding.passwordView,
            binding.newPasswordView,
            binding.emailView,
            binding.codeView
        )
        // When an input gains focus, emit the top offset of the section that holds it
        val focusablesMarginsInPxObses = focusables.mapIndexed { index, view ->
            view.focusChanges()
                .filter { it }
                .map { focusableViews[index].top }
        }
        // Forwards each offset to marginsRelay. For example, focusing emailInput emits
        // emailView.top, in pixels relative to its parent.
        subscribeNoError(Observable.merge(focusablesMarginsInPxObses)) {
            marginsRelay.accept(it) }
    }

    /**
     * Only the fields visible in the current mode count. For example, in NORMAL with a valid login
     * and a password not yet validated (null), the result is false.
     */
    private fun updateValidity() {
        val valid = when (displayMode) {
            DisplayMode.NORMAL ->
                loginResult?.isValid() == true && passwordResult?.isValid() == true
            DisplayMode.LOGIN_ONLY ->
                loginResult?.isValid() == true
            DisplayMode.CHANGE_PASSWORD ->
                passwordResult?.isValid() == true && newPasswordResult?.isValid() == true
            DisplayMode.SET_NEW_PASSWORD ->
                newPasswordResult?.isValid() == true
            DisplayMode.ADD_EMAIL ->
                emailResult?.isValid() == true
            DisplayMode.CODE ->
                codeResult?.isValid() == true
        }
        // Emits on every call, even when the value has not changed.
        validityRelay.accept(valid)
    }
}
