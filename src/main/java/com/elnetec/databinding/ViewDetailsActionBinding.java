/*
 * Binds the details action layout, a ConstraintLayout root with an ImageView, a TextView and a
 * PieProgressView as required children. inflate creates the tree and calls bind. bind looks up the
 * three children by ID in that order and throws naming the first missing one; otherwise it builds
 * the binding, storing the root as both rootView and container.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.PieProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_details_action.xml.
 */
public final class ViewDetailsActionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImageView;

    public final TextView iconTextView;

    public final PieProgressView pieProgress;

    /**
     * The same object as rootView, taken from the root cast because ID lookups skip the root.
     */
    public final ConstraintLayout container;

    private ViewDetailsActionBinding(ConstraintLayout rootView,
            ImageView iconImageView, TextView iconTextView,
            PieProgressView pieProgress, ConstraintLayout container) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.iconTextView = iconTextView;
        this.pieProgress = pieProgress;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewDetailsActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDetailsActionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_details_action, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDetailsActionBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            // Both an image icon and a text icon are required; bind does not choose between them,
            // so the layout must declare both IDs.
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.iconTextView;
            TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
            if (iconTextView == null) {
                break missingId;
            }

            id = R.id.pieProgress;
            // The lookup's type comes from the assignment, so a view under this ID that is not a
            // PieProgressView throws ClassCastException rather than producing the missing-ID
            // message.
            PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
            if (pieProgress == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ViewDetailsActionBinding((ConstraintLayout) rootView, iconImageView,
                    iconTextView, pieProgress, container);
        }
        // Reached only through a break, with id holding the first of the three IDs whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
