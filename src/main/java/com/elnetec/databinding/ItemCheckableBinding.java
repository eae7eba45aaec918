/*
 * Binds item_checkable, whose RelativeLayout root contains a CheckBox and a TextView. bind
 * resolves the check box, takes the root as container and then resolves the text, so container and
 * getRoot are the same RelativeLayout. Whichever of the two ids is not found first is reported in
 * a thrown NullPointerException.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemCheckableBinding implements ViewBinding {
    public final CheckBox checkBox;

    /**
     * Same object as root; bind assigns the cast rootView to it.
     */
    public final RelativeLayout container;

    public final TextView text;

    private final RelativeLayout root;

    private ItemCheckableBinding(RelativeLayout root,
            CheckBox checkBox,
            RelativeLayout container,
            TextView text) {
        this.root = root;
        this.checkBox = checkBox;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckableBinding bind(@NonNull View rootView) {
        // Holds the id under lookup; after the cast it moves to R.id.text, so a failed text lookup
        // names text rather than checkBox.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox != null) {
                // The cast sits between the two lookups: a root that is not a RelativeLayout
                // throws ClassCastException once the check box is found, before text is searched.
                RelativeLayout container = (RelativeLayout) rootView;

                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                if (text != null) {
                    return new ItemCheckableBinding((RelativeLayout) rootView, checkBox, container, text);
                }
            }
        }
        // Example: a layout with text but no checkBox leaves id at R.id.checkBox, so that resource
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
