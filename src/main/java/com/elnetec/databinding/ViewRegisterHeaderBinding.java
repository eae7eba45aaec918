/*
 * Turns the register header layout into references to its register button and its bottom label
 * under a LinearLayout root. inflate builds the tree from R.layout.view_register_header and
 * delegates to bind, which finds both children or throws. The class carries no nullability
 * annotations, yet bind still only constructs an instance once both lookups have succeeded.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_register_header.xml.
 */
public final class ViewRegisterHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button registerButton;

    public final TextView bottomLabel;

    private ViewRegisterHeaderBinding(LinearLayout rootView, Button registerButton, TextView bottomLabel) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.bottomLabel = bottomLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewRegisterHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is unannotated here, but it must be non-null when attachToParent is true, because
     * addView is then called on it.
     */
    public static ViewRegisterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_register_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewRegisterHeaderBinding bind(View rootView) {
        int id;
        // registerButton is searched first. If it is missing, bottomLabel is never looked up and
        // the message names registerButton.
        missingId: {
            id = R.id.registerButton;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.bottomLabel;
            TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabel == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not the layout's LinearLayout
            // root.
            return new ViewRegisterHeaderBinding((LinearLayout) rootView, registerButton, bottomLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
