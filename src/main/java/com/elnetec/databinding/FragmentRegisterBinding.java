/*
 * Binds the fragment_register layout, whose root must be a ScrollView, to typed fields for its
 * logo, a CredentialsLayout, several buttons, two check boxes and their text rows. Both inflate
 * overloads create the layout and delegate to bind, which is also the entry point for a root that
 * already exists. bind resolves fifteen child ids in a fixed order, each lookup nested inside the
 * previous success, and builds the binding only when all are found. The first absent id is turned
 * into its resource name and reported through a thrown NullPointerException. The scrollRoot field
 * and getRoot return the same ScrollView.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.screen.auth.common.CredentialsLayout;

public final class FragmentRegisterBinding implements ViewBinding {
    public final TextView alreadyAccountText;

    public final ImageView authLogo;

    public final PercentRelativeLayout buttonsRoot;

    public final CredentialsLayout credentialsLayout;

    public final Button loginButton;

    public final LinearLayout marketingConsent;

    public final CheckBox marketingConsentCheckBox;

    public final TextView marketingConsentText;

    public final Button registerButton;

    public final LinearLayout registerRoot;

    /**
     * Points to the root ScrollView itself, not to a child; bind fills it by casting rootView.
     */
    public final ScrollView scrollRoot;

    public final LinearLayout tosAgreement;

    public final TextView tosAgreementText;

    public final CheckBox tosAndPpAgreementCheckBox;

    public final TextView tosAndPpExplanation;

    public final Button tosAndPpExplanationReadMore;

    /**
     * The view returned by getRoot; it is the same object as scrollRoot.
     */
    private final ScrollView root;

    /**
     * Takes the root first and then the views in the order of the field declarations, matching the
     * argument list in bind; swapping two arguments of the same type, such as the two CheckBoxes
     * or the three Buttons, would still compile but bind the wrong views.
     */
    private FragmentRegisterBinding(ScrollView root,
            TextView alreadyAccountText,
            ImageView authLogo,
            PercentRelativeLayout buttonsRoot,
            CredentialsLayout credentialsLayout,
            Button loginButton,
            LinearLayout marketingConsent,
            CheckBox marketingConsentCheckBox,
            TextView marketingConsentText,
            Button registerButton,
            LinearLayout registerRoot,
            ScrollView scrollRoot,
            LinearLayout tosAgreement,
            TextView tosAgreementText,
            CheckBox tosAndPpAgreementCheckBox,
            TextView tosAndPpExplanation,
            Button tosAndPpExplanationReadMore) {
        this.root = root;
        this.alreadyAccountText = alreadyAccountText;
        this.authLogo = authLogo;
        this.buttonsRoot = buttonsRoot;
        this.credentialsLayout = credentialsLayout;
        this.loginButton = loginButton;
        this.marketingConsent = marketingConsent;
        this.marketingConsentCheckBox = marketingConsentCheckBox;
        this.marketingConsentText = marketingConsentText;
        this.registerButton = registerButton;
        this.registerRoot = registerRoot;
        this.scrollRoot = scrollRoot;
        this.tosAgreement = tosAgreement;
        this.tosAgreementText = tosAgreementText;
        this.tosAndPpAgreementCheckBox = tosAndPpAgreementCheckBox;
        this.tosAndPpExplanation = tosAndPpExplanation;
        this.tosAndPpExplanationReadMore = tosAndPpExplanationReadMore;
    }

    /**
     * Returns the ScrollView root; the narrowed return type lets callers use ScrollView methods
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Inflates detached, with no parent against which the root's layout params could be resolved.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root; when attachToParent is true it is added
        // with addView, which needs a non-null parent, and otherwise parent only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved, so the error after the block can name the first view
        // that was not found.
        int id;
        missingId: {
            id = R.id.alreadyAccountText;
            // findChildViewById searches below rootView, not rootView itself; a null result skips
            // every remaining lookup and falls out of the labelled block.
            TextView alreadyAccountText = ViewBindings.findChildViewById(rootView, R.id.alreadyAccountText);
            if (alreadyAccountText != null) {
                id = R.id.authLogo;
                ImageView authLogo = ViewBindings.findChildViewById(rootView, R.id.authLogo);
                if (authLogo != null) {
                    id = R.id.buttonsRoot;
                    PercentRelativeLayout buttonsRoot = ViewBindings.findChildViewById(rootView, R.id.buttonsRoot);
                    if (buttonsRoot != null) {
                        id = R.id.credentialsLayout;
                        // If the view carrying this id is of another class, the assignment throws
                        // ClassCastException instead of producing the missing-view error.
                        CredentialsLayout credentialsLayout = ViewBindings.findChildViewById(rootView, R.id.credentialsLayout);
                        if (credentialsLayout != null) {
                            id = R.id.loginButton;
                            Button loginButton = ViewBindings.findChildViewById(rootView, R.id.loginButton);
                            if (loginButton != null) {
                                id = R.id.marketingConsent;
                                LinearLayout marketingConsent = ViewBindings.findChildViewById(rootView, R.id.marketingConsent);
                                if (marketingConsent != null) {
                                    id = R.id.marketingConsentCheckBox;
                                    CheckBox marketingConsentCheckBox = ViewBindings.findChildViewById(rootView, R.id.marketingConsentCheckBox);
                                    if (marketingConsentCheckBox != null) {
                                        id = R.id.marketingConsentText;
                                        TextView marketingConsentText = ViewBindings.findChildViewById(rootView, R.id.marketingConsentText);
                                        if (marketingConsentText != null) {
                                            id = R.id.registerButton;
                                            Button registerButton = ViewBindings.findChildViewById(rootView, R.id.registerButton);
                                            if (registerButton != null) {
                                                id = R.id.registerRoot;
                                                LinearLayout registerRoot = ViewBindings.findChildViewById(rootView, R.id.registerRoot);
                                                if (registerRoot != null) {
                                                    // The root is taken as scrollRoot by a cast rather
                                                    // than a lookup; a root that is not a ScrollView
                                                    // throws ClassCastException here, after ten lookups
                                                    // have passed.
                                                    ScrollView scrollRoot = (ScrollView) rootView;

                                                    // id is reassigned only after the cast, so a failure
                                                    // from here on reports one of the five remaining
                                                    // ids.
                                                    id = R.id.tosAgreement;
                                                    LinearLayout tosAgreement = ViewBindings.findChildViewById(rootView, R.id.tosAgreement);
                                                    if (tosAgreement != null) {
                                                        id = R.id.tosAgreementText;
                                                        TextView tosAgreementText = ViewBindings.findChildViewById(rootView, R.id.tosAgreementText);
                                                        if (tosAgreementText != null) {
                                                            id = R.id.tosAndPpAgreementCheckBox;
                                                            CheckBox tosAndPpAgreementCheckBox = ViewBindings.findChildViewById(rootView, R.id.tosAndPpAgreementCheckBox);
                                                            if (tosAndPpAgreementCheckBox != null) {
                                                                id = R.id.tosAndPpExplanation;
                                                                TextView tosAndPpExplanation = ViewBindings.findChildViewById(rootView, R.id.tosAndPpExplanation);
                                                                if (tosAndPpExplanation != null) {
                                                                    id = R.id.tosAndPpExplanationReadMore;
                                                                    Button tosAndPpExplanationReadMore = ViewBindings.findChildViewById(rootView, R.id.tosAndPpExplanationReadMore);
                                                                    if (tosAndPpExplanationReadMore != null) {
                                                                        // All fifteen lookups succeeded; the root is cast
                                                                        // again for the root argument, so root and
                                                                        // scrollRoot are the same object.
                                                                        return new FragmentRegisterBinding((ScrollView) rootView, alreadyAccountText, authLogo, buttonsRoot, credentialsLayout, loginButton, marketingConsent, marketingConsentCheckBox, marketingConsentText, registerButton, registerRoot, scrollRoot, tosAgreement, tosAgreementText, tosAndPpAgreementCheckBox, tosAndPpExplanation, tosAndPpExplanationReadMore);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tosAgreementText is absent, id still holds R.id.tosAgreementText here, and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
