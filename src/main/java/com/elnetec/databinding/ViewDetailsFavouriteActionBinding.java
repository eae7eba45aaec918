/*
 * Binds view_details_favourite_action, whose root is itself a DetailsActionView, so there is no
 * child lookup. bind casts the root and stores it twice, as root and as favouriteActionView.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.DetailsActionView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_details_favourite_action}.</p>
*/
public final class ViewDetailsFavouriteActionBinding implements ViewBinding {
    private final DetailsActionView root;

    /**
     * Same object as root, offered as a public field with the DetailsActionView type.
     */
    public final DetailsActionView favouriteActionView;

    private ViewDetailsFavouriteActionBinding(DetailsActionView root,
            DetailsActionView favouriteActionView) {
        this.root = root;
        this.favouriteActionView = favouriteActionView;
    }

    @Override
    public DetailsActionView getRoot() {
        return root;
    }

    public static ViewDetailsFavouriteActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDetailsFavouriteActionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_details_favourite_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDetailsFavouriteActionBinding bind(View rootView) {
        // Explicit because no lookup exists that could fail. Without this check, a null rootView
        // would pass both casts below, since casting null succeeds, and yield a binding of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        return new ViewDetailsFavouriteActionBinding((DetailsActionView) rootView,
            (DetailsActionView) rootView);
    }
}
