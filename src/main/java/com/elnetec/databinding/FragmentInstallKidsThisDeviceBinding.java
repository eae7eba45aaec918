/*
 * Gives typed access to the views of the fragment_install_kids_this_device layout through one
 * object whose fields never change after construction. inflate builds the view tree, optionally
 * attaches it to a parent, and hands the root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind finds seven child views by id and throws as soon as one is absent.
 * Otherwise it passes them, with the ConstraintLayout root, to the private constructor.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class FragmentInstallKidsThisDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final Button installButton;

    @NonNull
    public final TextView installLabel;

    @NonNull
    public final ImageView kidsLogo;

    @NonNull
    public final TextView label;

    /**
     * Same object as rootView and getRoot(): bind casts the root instead of looking it up, so this
     * field is never a child view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView stepLabel;

    private FragmentInstallKidsThisDeviceBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull CardView cardRoot, @NonNull Button continueButton, @NonNull Button installButton,
                                                 @NonNull TextView installLabel, @NonNull ImageView kidsLogo, @NonNull TextView label,
                                                 @NonNull ConstraintLayout container, @NonNull TextView stepLabel) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.continueButton = continueButton;
        this.installButton = installButton;
        this.installLabel = installLabel;
        this.kidsLogo = kidsLogo;
        this.label = label;
        this.container = container;
        this.stepLabel = stepLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstallKidsThisDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return FragmentInstallKidsThisDeviceBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallKidsThisDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A parent, when given, only supplies layout params for the
        // root, and attaching happens by hand below so that bind receives the root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_install_kids_this_device, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null this throws
            // NullPointerException. The root is added before bind runs, so a later missing-view
            // error leaves it attached.
            parent.addView(root);
        }
        return FragmentInstallKidsThisDeviceBinding.bind(root);
    }

    @NonNull
    public static FragmentInstallKidsThisDeviceBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that was
            // not found. The order of these blocks decides which id is reported when several are
            // absent.
            id = R.id.cardRoot;
            CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.installButton;
            Button installButton = ViewBindings.findChildViewById(rootView, id);
            if (installButton == null) {
                break missingId;
            }

            id = R.id.installLabel;
            TextView installLabel = ViewBindings.findChildViewById(rootView, id);
            if (installLabel == null) {
                break missingId;
            }

            id = R.id.kidsLogo;
            ImageView kidsLogo = ViewBindings.findChildViewById(rootView, id);
            if (kidsLogo == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.stepLabel;
            TextView stepLabel = ViewBindings.findChildViewById(rootView, id);
            if (stepLabel == null) {
                break missingId;
            }

            return new FragmentInstallKidsThisDeviceBinding((ConstraintLayout) rootView, cardRoot,
                    continueButton, installButton, installLabel, kidsLogo, label, container, stepLabel);
        }
        // Only reached by a break. getResourceName expands the id to its full resource name, so a
        // missing installButton gives a message ending in id/installButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
