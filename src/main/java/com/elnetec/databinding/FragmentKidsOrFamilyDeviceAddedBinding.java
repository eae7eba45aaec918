/*
 * Gives typed access to the views of the fragment_kids_or_family_device_added layout: two
 * CardViews, a Barrier, three Buttons and five TextViews under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind, which also works on a root inflated elsewhere. bind
 * looks up the eleven children by id in a fixed order, stops at the first absent one and throws
 * with its resource name. When all are found it passes them to the private constructor, and the
 * resulting fields are final.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class FragmentKidsOrFamilyDeviceAddedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView activationUrlCardRoot;

    @NonNull
    public final TextView activationUrlLabel;

    /**
     * Barrier is a ConstraintLayout helper that other views are constrained against. bind still
     * treats it as required, so deleting it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CardView codeCardRoot;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final Button copyButton;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final TextView label;

    /**
     * The root itself, cast rather than found, so it always equals getRoot().
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Button shareFamilyActivationUrlButton;

    @NonNull
    public final TextView stepLabel;

    /**
     * Private: instances come only from bind, which has already rejected every null view. The
     * constructor stores its arguments without checks.
     */
    private FragmentKidsOrFamilyDeviceAddedBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull CardView activationUrlCardRoot, @NonNull TextView activationUrlLabel,
                                                   @NonNull Barrier barrier, @NonNull CardView codeCardRoot, @NonNull TextView codeLabel,
                                                   @NonNull Button continueButton, @NonNull Button copyButton, @NonNull TextView infoLabel,
                                                   @NonNull TextView label, @NonNull ConstraintLayout container,
                                                   @NonNull Button shareFamilyActivationUrlButton, @NonNull TextView stepLabel) {
        this.rootView = rootView;
        this.activationUrlCardRoot = activationUrlCardRoot;
        this.activationUrlLabel = activationUrlLabel;
        this.barrier = barrier;
        this.codeCardRoot = codeCardRoot;
        this.codeLabel = codeLabel;
        this.continueButton = continueButton;
        this.copyButton = copyButton;
        this.infoLabel = infoLabel;
        this.label = label;
        this.container = container;
        this.shareFamilyActivationUrlButton = shareFamilyActivationUrlButton;
        this.stepLabel = stepLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKidsOrFamilyDeviceAddedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root unattached.
        return FragmentKidsOrFamilyDeviceAddedBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKidsOrFamilyDeviceAddedBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root, not
        // the parent. A non-null parent still provides the layout params.
        View root = inflater.inflate(R.layout.fragment_kids_or_family_device_added, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, else NullPointerException
            // here.
            parent.addView(root);
        }
        return FragmentKidsOrFamilyDeviceAddedBinding.bind(root);
    }

    @NonNull
    public static FragmentKidsOrFamilyDeviceAddedBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first required view that is missing.
        int id;
        missingId: {
            // Each block first stores the id it is about to look for; after a break, id names the
            // missing view for the error below.
            id = R.id.activationUrlCardRoot;
            CardView activationUrlCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (activationUrlCardRoot == null) {
                break missingId;
            }

            id = R.id.activationUrlLabel;
            TextView activationUrlLabel = ViewBindings.findChildViewById(rootView, id);
            if (activationUrlLabel == null) {
                break missingId;
            }

            id = R.id.barrier;
            // findChildViewById is generic, so the cast to Barrier happens at this assignment. A
            // view with this id of another type throws ClassCastException rather than reaching the
            // missing-view error.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.codeCardRoot;
            CardView codeCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (codeCardRoot == null) {
                break missingId;
            }

            id = R.id.codeLabel;
            TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
            if (codeLabel == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.copyButton;
            Button copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.infoLabel;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, even when
            // every earlier lookup succeeded.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.shareFamilyActivationUrlButton;
            Button shareFamilyActivationUrlButton = ViewBindings.findChildViewById(rootView, id);
            if (shareFamilyActivationUrlButton == null) {
                break missingId;
            }

            id = R.id.stepLabel;
            TextView stepLabel = ViewBindings.findChildViewById(rootView, id);
            if (stepLabel == null) {
                break missingId;
            }

            // Arguments must match the constructor's order. Several share a type (five TextViews,
            // three Buttons), so a swap would still compile yet bind the wrong view to a field.
            return new FragmentKidsOrFamilyDeviceAddedBinding((ConstraintLayout) rootView,
                    activationUrlCardRoot, activationUrlLabel, barrier, codeCardRoot, codeLabel,
                    continueButton, copyButton, infoLabel, label, container,
                    shareFamilyActivationUrlButton, stepLabel);
        }
        // Example: if copyButton is absent, bind stops at that check and the message ends in
        // id/copyButton, whatever later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
