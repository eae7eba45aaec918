/*
 * Wraps the frament_register layout, whose root must be a LinearLayout and which exposes no child
 * views; bind only checks for null and casts the root, and both inflate overloads end there.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;

import java.util.Objects;

public final class FramentRegisterBinding implements ViewBinding {
    private final LinearLayout root;

    private FramentRegisterBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FramentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView does so when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frament_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramentRegisterBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView; a root
        // that is not a LinearLayout fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new FramentRegisterBinding((LinearLayout) rootView);
    }
}
