/*
 * Exposes the credentials form layout, a LinearLayout root holding five field groups: code, email,
 * login, new password and password. Each group has a TextInputEditText, a TextInputLayout and a
 * RelativeLayout. inflate creates the tree and calls bind, which looks up all fifteen views in a
 * fixed order and throws naming the first absent ID, so a built binding has every field non-null.
 * The root is reachable only through getRoot; no public field refers to it.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnetec.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_credentials.xml.
 */
public final class ViewCredentialsBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; unlike the child views, it has no public field.
     */
    private final LinearLayout rootView;

    /**
     * Each field group contributes three required views (input, wrapper and view); how they nest
     * is set by the layout XML and is not checked here.
     */
    public final TextInputEditText codeInput;

    public final TextInputLayout codeInputWrapper;

    public final RelativeLayout codeView;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailInputWrapper;

    public final RelativeLayout emailView;

    public final TextInputEditText loginInput;

    public final TextInputLayout loginInputWrapper;

    public final RelativeLayout loginView;

    public final TextInputEditText newPasswordInput;

    public final TextInputLayout newPasswordInputWrapper;

    public final RelativeLayout newPasswordView;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordInputWrapper;

    public final RelativeLayout passwordView;

    /**
     * Parameters are positional in field order, and bind is the only caller because the
     * constructor is private. Adding a view means adding a parameter, a field, an assignment and a
     * bind argument in matching positions.
     */
    private ViewCredentialsBinding(LinearLayout rootView,
            TextInputEditText codeInput, TextInputLayout codeInputWrapper,
            RelativeLayout codeView, TextInputEditText emailInput,
            TextInputLayout emailInputWrapper, RelativeLayout emailView,
            TextInputEditText loginInput, TextInputLayout loginInputWrapper,
            RelativeLayout loginView, TextInputEditText newPasswordInput,
            TextInputLayout newPasswordInputWrapper,
            RelativeLayout newPasswordView, TextInputEditText passwordInput,
            TextInputLayout passwordInputWrapper, RelativeLayout passwordView) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.codeInputWrapper = codeInputWrapper;
        this.codeView = codeView;
        this.emailInput = emailInput;
        this.emailInputWrapper = emailInputWrapper;
        this.emailView = emailView;
        this.loginInput = loginInput;
        this.loginInputWrapper = loginInputWrapper;
        this.loginView = loginView;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordInputWrapper = newPasswordInputWrapper;
        this.newPasswordView = newPasswordView;
        this.passwordInput = passwordInput;
        this.passwordInputWrapper = passwordInputWrapper;
        this.passwordView = passwordView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCredentialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCredentialsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout parameters of the
        // parent's type without adding it; adding, when requested, happens next.
        View root = inflater.inflate(R.layout.view_credentials, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all fifteen IDs below rootView. The groups are searched in the order code, email,
     * login, new password, password, and within each group in the order input, wrapper, view.
     */
    public static ViewCredentialsBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            id = R.id.codeInput;
            TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.codeInputWrapper;
            TextInputLayout codeInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (codeInputWrapper == null) {
                break missingId;
            }

            id = R.id.codeView;
            RelativeLayout codeView = ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            // Example trace: if the code group and emailInput exist but emailInputWrapper does
            // not, id becomes R.id.emailInputWrapper, the lookup returns null and the break fires,
            // so emailView and the nine views after it are never searched.
            id = R.id.emailInputWrapper;
            TextInputLayout emailInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (emailInputWrapper == null) {
                break missingId;
            }

            id = R.id.emailView;
            RelativeLayout emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.loginInput;
            TextInputEditText loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }

            id = R.id.loginInputWrapper;
            TextInputLayout loginInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (loginInputWrapper == null) {
                break missingId;
            }

            id = R.id.loginView;
            RelativeLayout loginView = ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) {
                break missingId;
            }

            id = R.id.newPasswordInput;
            TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.newPasswordInputWrapper;
            TextInputLayout newPasswordInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInputWrapper == null) {
                break missingId;
            }

            id = R.id.newPasswordView;
            RelativeLayout newPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordView == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.passwordInputWrapper;
            TextInputLayout passwordInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputWrapper == null) {
                break missingId;
            }

            id = R.id.passwordView;
            RelativeLayout passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            // The cast runs only after all fifteen lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException, never as the missing-ID message.
            return new ViewCredentialsBinding((LinearLayout) rootView, codeInput, codeInputWrapper,
                    codeView, emailInput, emailInputWrapper, emailView, loginInput,
                    loginInputWrapper, loginView, newPasswordInput, newPasswordInputWrapper,
                    newPasswordView, passwordInput, passwordInputWrapper, passwordView);
        }
        // getResourceName gives the "package:type/name" form of id, so the message names the
        // failing layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
