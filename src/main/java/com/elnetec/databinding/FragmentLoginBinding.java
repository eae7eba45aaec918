/*
 * Gives typed access to the views of the fragment_login layout, rooted in a ScrollView: five
 * Buttons, three MessageBarViews, two TextViews, an ImageView, a MaterialSpinner and a
 * CredentialsLayout. inflate builds the tree and passes the root to bind, which can also be used
 * on a root inflated elsewhere. bind looks up the thirteen children by id in a fixed order and
 * throws with the resource name of the first absent one. On success it passes them, plus the root
 * a second time as loginRoot, to the private constructor, and every field is final from then on.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.MessageBarView;
import com.elnetec.presentation.screen.auth.common.CredentialsLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot(), which is declared to return ScrollView rather
     * than View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView authLogo;

    /**
     * Type from the materialspinner library; bind only finds it by id and does no setup.
     */
    @NonNull
    public final MaterialSpinner catalogSpinner;

    @NonNull
    public final TextView codeInputLabel;

    @NonNull
    public final Button continueAsGuestButton;

    /**
     * CredentialsLayout is an app class; bind only locates it and reads nothing inside it.
     */
    @NonNull
    public final CredentialsLayout credentialsLayout;

    @NonNull
    public final Button forgotPassword;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ScrollView loginRoot;

    @NonNull
    public final MessageBarView loginToFinishActionHeader;

    @NonNull
    public final MessageBarView multipleAccountsHeader;

    @NonNull
    public final TextView noAccountYetText;

    @NonNull
    public final Button otherLoginOptionsButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final MessageBarView sessionExpiredWarningMessageHeader;

    /**
     * Fifteen parameters, several of the same type (five Buttons, three MessageBarViews, two
     * ScrollViews). The call in bind must keep this order, since a swap between like-typed
     * arguments still compiles.
     */
    private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView authLogo,
                                 @NonNull MaterialSpinner catalogSpinner, @NonNull TextView codeInputLabel,
                                 @NonNull Button continueAsGuestButton,
                                 @NonNull CredentialsLayout credentialsLayout,
                                 @NonNull Button forgotPassword, @NonNull Button loginButton,
                                 @NonNull ScrollView loginRoot,
                                 @NonNull MessageBarView loginToFinishActionHeader,
                                 @NonNull MessageBarView multipleAccountsHeader,
                                 @NonNull TextView noAccountYetText, @NonNull Button otherLoginOptionsButton,
                                 @NonNull Button registerButton,
                                 @NonNull MessageBarView sessionExpiredWarningMessageHeader) {
        this.rootView = rootView;
        this.authLogo = authLogo;
        this.catalogSpinner = catalogSpinner;
        this.codeInputLabel = codeInputLabel;
        this.continueAsGuestButton = continueAsGuestButton;
        this.credentialsLayout = credentialsLayout;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.loginRoot = loginRoot;
        this.loginToFinishActionHeader = loginToFinishActionHeader;
        this.multipleAccountsHeader = multipleAccountsHeader;
        this.noAccountYetText = noAccountYetText;
        this.otherLoginOptionsButton = otherLoginOptionsButton;
        this.registerButton = registerButton;
        this.sessionExpiredWarningMessageHeader = sessionExpiredWarningMessageHeader;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller places the returned root itself.
        return FragmentLoginBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the ScrollView root, which bind casts.
        // With true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException. The root is
            // attached before bind, so it stays attached even if bind then throws.
            parent.addView(root);
        }
        return FragmentLoginBinding.bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first required view that is missing.
        int id;
        missingId: {
            // Before each lookup id takes the id being sought; after a break it names the view
            // that was not found.
            id = R.id.authLogo;
            ImageView authLogo = ViewBindings.findChildViewById(rootView, id);
            if (authLogo == null) {
                break missingId;
            }

            id = R.id.catalogSpinner;
            // findChildViewById is generic, so the cast to MaterialSpinner happens at this
            // assignment. A different view type under this id throws ClassCastException, not the
            // missing-view error.
            MaterialSpinner catalogSpinner = ViewBindings.findChildViewById(rootView, id);
            if (catalogSpinner == null) {
                break missingId;
            }

            id = R.id.codeInputLabel;
            TextView codeInputLabel = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLabel == null) {
                break missingId;
            }

            id = R.id.continueAsGuestButton;
            Button continueAsGuestButton = ViewBindings.findChildViewById(rootView, id);
            if (continueAsGuestButton == null) {
                break missingId;
            }

            id = R.id.credentialsLayout;
            CredentialsLayout credentialsLayout = ViewBindings.findChildViewById(rootView, id);
            if (credentialsLayout == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            Button forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The root cast to ScrollView serves as loginRoot; it needs no lookup and cannot be
            // missing.
            ScrollView loginRoot = (ScrollView) rootView;

            id = R.id.loginToFinishActionHeader;
            // Each of the three MessageBarView headers is required: with any one absent, bind
            // throws even though the others were found.
            MessageBarView loginToFinishActionHeader = ViewBindings.findChildViewById(rootView, id);
            if (loginToFinishActionHeader == null) {
                break missingId;
            }

            id = R.id.multipleAccountsHeader;
            MessageBarView multipleAccountsHeader = ViewBindings.findChildViewById(rootView, id);
            if (multipleAccountsHeader == null) {
                break missingId;
            }

            id = R.id.noAccountYetText;
            TextView noAccountYetText = ViewBindings.findChildViewById(rootView, id);
            if (noAccountYetText == null) {
                break missingId;
            }

            id = R.id.otherLoginOptionsButton;
            Button otherLoginOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (otherLoginOptionsButton == null) {
                break missingId;
            }

            id = R.id.registerButton;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // Last lookup: getting past it means all thirteen children exist.
            id = R.id.sessionExpiredWarningMessageHeader;
            MessageBarView sessionExpiredWarningMessageHeader = ViewBindings.findChildViewById(rootView, id);
            if (sessionExpiredWarningMessageHeader == null) {
                break missingId;
            }

            // rootView and loginRoot are passed the same ScrollView, so getRoot() and loginRoot
            // always match.
            return new FragmentLoginBinding((ScrollView) rootView, authLogo, catalogSpinner,
                    codeInputLabel, continueAsGuestButton, credentialsLayout, forgotPassword,
                    loginButton, loginRoot, loginToFinishActionHeader, multipleAccountsHeader,
                    noAccountYetText, otherLoginOptionsButton, registerButton,
                    sessionExpiredWarningMessageHeader);
        }
        // Example: if both forgotPassword and registerButton are absent, bind breaks at
        // forgotPassword, the earlier check, and the message ends in id/forgotPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
