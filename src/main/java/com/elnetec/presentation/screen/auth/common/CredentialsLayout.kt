package com.elnetec.presentation.screen.auth.common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewGroupViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewCredentialsBinding
import com.google.android.material.textfield.TextInputLayout
import app.ext.hide
import app.ext.hideKeyboard
import ext.setOnDoneListener
import app.ext.show
import i1.e_2
import jc.f_2
import kc.b_2
import kc.c_2
import app.validation.ValidationResult
import yd.p_2

class CredentialsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCredentialsLayout<Any, AuthValidationPresenter>(context, attrs, defStyle) {

    lateinit var lazyPresenter: jd.a_2<AuthValidationPresenter>

    private var loginResult: ValidationResult? = null
    private var passwordResult: ValidationResult? = null
    private var newPasswordResult: ValidationResult? = null
    private var emailResult: ValidationResult? = null
    private var codeResult: ValidationResult? = null

    /**
     * In the layout editor, the binding is created eagerly from this view.
     */
    private val bindingDelegate: ViewBindingProperty<CredentialsLayout, ViewCredentialsBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(ViewCredentialsBinding.bind(this))
        } else {
            ViewGroupViewBindingProperty(e_2.c()) { viewGroup: ViewGroup -> ViewCredentialsBinding.bind(viewGroup) }
        }

    private val binding by bindingDelegate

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
            // The backing field is written after the views are toggled. It is the value
            // updateValidity reads to pick which results must be valid.
            field = value
        }

    /**
     * Starts as false, so observers see the form as invalid before any input has been validated.
     */
    private val validityRelay = b_2.t0(false)
    private val marginsRelay = c_2.s0<Int>()

    val loginInputWrapper: TextInputLayout get() = binding.loginInputWrapper

    private val loginMode: Boolean


    /**
     * Constant order is read from XML as an ordinal, so add new modes at the end.
     */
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
        // The XML attribute stores an ordinal into DisplayMode, so it must lie in 0..5. Reordering
        // the enum changes which mode an existing layout selects. When the attribute is absent,
        // the mode stays NORMAL.
        displayMode = DisplayMode.values()[attributes.getInt(1, displayMode.ordinal)]
        // When true, the login field gets the login hint instead of the email hint. The flag is
        // also passed to the email and password validators.
        loginMode = attributes.getBoolean(0, false)
        // The attribute array must be recycled once both values are read.
        attributes.recycle()
    }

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
     * The keyboard is hidden before the callback runs.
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

    fun observeValidity(): p_2<Boolean> = validityRelay
    fun observeMargins(): p_2<Int> = marginsRelay

    /**
     * lazyPresenter must be assigned before the presenter is created; otherwise reading the
     * lateinit property throws.
     */
    override fun createPresenter(): AuthValidationPresenter = lazyPresenter.get()

    override fun getLayoutRes(): Int = R.layout.view_credentials

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The hint is chosen here rather than in init, so it is set once the view is attached.
        binding.loginInputWrapper.hint =
            if (loginMode) {
                context.getString(R.string.auth_hint_login)
            } else {
                context.getString(R.string.auth_hint_email)
            }
        // The login field always offers an email keyboard, even in login mode.
        binding.loginInput.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )

        f_2
            .a(binding.loginInput)
            .S { it.toString() }
            .S { login -> presenter.validateEmail(login, loginMode) }
            .subscribeNoError { result ->
                loginInputWrapper.error = result.reason.takeIf { result.hasInput }
                loginResult = result
                updateValidity()
            }

        f_2
            .a(binding.passwordInput)
            .S { it.toString() }
            .S { password -> presenter.validatePassword(password, loginMode) }
            .subscribeNoError { result ->
                binding.passwordInputWrapper.error = result.reason.takeIf { result.hasInput }
                passwordResult = result
                updateValidity()
            }

        // The new password is checked with the same rules as the current password.
        f_2
            .a(binding.newPasswordInput)
            .S { it.toString() }
            .S { newPassword -> presenter.validatePassword(newPassword, loginMode) }
            .subscribeNoError { result ->
                binding.newPasswordInputWrapper.error = result.reason.takeIf { result.hasInput }
                newPasswordResult = result
                updateValidity()
            }

        f_2
            .a(binding.emailInput)
            .S { it.toString() }
            .S { email -> presenter.validateEmail(email, loginMode) }
            .subscribeNoError { result ->
                binding.emailInputWrapper.error = result.reason.takeIf { result.hasInput }
                emailResult = result
                updateValidity()
            }

        f_2
            .a(binding.codeInput)
            .S { it.toString() }
            .S { code -> presenter.validateCode(code) }
            .subscribeNoError { result ->
                binding.codeInputWrapper.error = result.reason.takeIf { result.hasInput }
                codeResult = result
                updateValidity()
            }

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
            gc.a_2.b(view)
                .D { it }
                .S { focusableViews[index].top }
        }
        // All five focus streams are merged into one. The value is the top of the focused section
        // within this layout.
        p_2.T(focusablesMarginsInPxObses)
            .subscribeNoError { marginsRelay.accept(it) }
    }

    private fun updateValidity() {
        // A field that has never emitted leaves its result null, which counts as invalid. For
        // example, NORMAL stays false until both login and password have emitted a valid result.
        val valid = when (displayMode) {
            DisplayMode.NORMAL ->
                loginResult?.valid == true && passwordResult?.valid == true
            DisplayMode.LOGIN_ONLY ->
                loginResult?.valid == true
            DisplayMode.CHANGE_PASSWORD ->
                passwordResult?.valid == true && newPasswordResult?.valid == true
            DisplayMode.SET_NEW_PASSWORD ->
                newPasswordResult?.valid == true
            DisplayMode.ADD_EMAIL ->
                emailResult?.valid == true
            DisplayMode.CODE ->
                codeResult?.valid == true
        }
        validityRelay.accept(valid)
    }
}
