/*
 * Binds item_associated_device, a layout whose root is an AssociatedDeviceView; the device field
 * and getRoot both refer to that root, and there are no child lookups. Both inflate overloads
 * create the view detached and then pass it to bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.kids.widget.AssociatedDeviceView;

import java.util.Objects;

public final class ItemAssociatedDeviceBinding implements ViewBinding {
    public final AssociatedDeviceView device;

    private final AssociatedDeviceView root;

    private ItemAssociatedDeviceBinding(AssociatedDeviceView root, AssociatedDeviceView device) {
        this.root = root;
        this.device = device;
    }

    @Override
    @NonNull
    public AssociatedDeviceView getRoot() {
        return root;
    }

    @NonNull
    public static ItemAssociatedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssociatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment, when requested, happens through addView after inflation, so a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_associated_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssociatedDeviceBinding bind(@NonNull View rootView) {
        // Rejects null before the cast; the cast fails with ClassCastException if the layout's
        // root is not an AssociatedDeviceView.
        Objects.requireNonNull(rootView, "rootView");
        AssociatedDeviceView device = (AssociatedDeviceView) rootView;

        return new ItemAssociatedDeviceBinding((AssociatedDeviceView) rootView, device);
    }
}
