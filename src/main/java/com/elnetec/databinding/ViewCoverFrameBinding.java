/*
 * Binds the cover frame layout, a SquareFrameLayout root that wraps one required ImageView. bind
 * finds coverImage below the root. If it is there, bind builds the binding with the root stored
 * twice, as rootView and as frame; if not, it throws naming the missing ID.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_cover_frame.xml.
 */
public final class ViewCoverFrameBinding implements ViewBinding {
    private final SquareFrameLayout rootView;

    public final ImageView coverImage;

    /**
     * Refers to the same SquareFrameLayout as rootView and getRoot.
     */
    public final SquareFrameLayout frame;

    private ViewCoverFrameBinding(SquareFrameLayout rootView,
            ImageView coverImage, SquareFrameLayout frame) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.frame = frame;
    }

    @Override
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    public static ViewCoverFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCoverFrameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout parameters of the
        // parent's type without adding it; adding, when requested, happens next.
        View root = inflater.inflate(R.layout.view_cover_frame, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCoverFrameBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The layout root must be a SquareFrameLayout, or this cast throws ClassCastException.
            SquareFrameLayout frame = (SquareFrameLayout) rootView;

            return new ViewCoverFrameBinding((SquareFrameLayout) rootView, coverImage, frame);
        }
        // Reached only when coverImage is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
