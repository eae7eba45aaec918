/*
 * Binds the item_add_kids_or_family_header layout, whose root element is itself an
 * AddKidsOrFamilyHeaderView and from which no child views are looked up. Inflating and binding an
 * existing root both produce a binding whose header field and getRoot return that same view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.kids.widget.AddKidsOrFamilyHeaderView;

import java.util.Objects;

public final class ItemAddKidsOrFamilyHeaderBinding implements ViewBinding {
    public final AddKidsOrFamilyHeaderView header;

    private final AddKidsOrFamilyHeaderView root;

    private ItemAddKidsOrFamilyHeaderBinding(AddKidsOrFamilyHeaderView root,
            AddKidsOrFamilyHeaderView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public AddKidsOrFamilyHeaderView getRoot() {
        return root;
    }

    @NonNull
    public static ItemAddKidsOrFamilyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddKidsOrFamilyHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_kids_or_family_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddKidsOrFamilyHeaderBinding bind(@NonNull View rootView) {
        // Null input fails here with a NullPointerException; a root of any other class then fails
        // the cast with ClassCastException, so no missing-id message can arise.
        Objects.requireNonNull(rootView, "rootView");
        AddKidsOrFamilyHeaderView header = (AddKidsOrFamilyHeaderView) rootView;

        return new ItemAddKidsOrFamilyHeaderBinding((AddKidsOrFamilyHeaderView) rootView, header);
    }
}
