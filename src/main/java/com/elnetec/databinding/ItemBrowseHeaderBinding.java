/*
 * Binds item_browse_header, whose root is a BrowseHeaderItemLayout exposed both as headerItem and
 * through getRoot. No descendants are looked up; bind only rejects null and casts, and both
 * inflate overloads finish in bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemLayout;

import java.util.Objects;

public final class ItemBrowseHeaderBinding implements ViewBinding {
    public final BrowseHeaderItemLayout headerItem;

    private final BrowseHeaderItemLayout root;

    private ItemBrowseHeaderBinding(BrowseHeaderItemLayout root,
            BrowseHeaderItemLayout headerItem) {
        this.root = root;
        this.headerItem = headerItem;
    }

    @Override
    @NonNull
    public BrowseHeaderItemLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is accepted here; only attachToParent true with a null parent fails, at
        // addView.
        View root = inflater.inflate(R.layout.item_browse_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowseHeaderBinding bind(@NonNull View rootView) {
        // Null throws a NullPointerException with the message rootView; a root of another class
        // throws ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        BrowseHeaderItemLayout headerItem = (BrowseHeaderItemLayout) rootView;

        return new ItemBrowseHeaderBinding((BrowseHeaderItemLayout) rootView, headerItem);
    }
}
