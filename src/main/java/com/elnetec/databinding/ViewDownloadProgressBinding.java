/*
 * Binds the view_download_progress layout: a LinearLayout root holding two ImageViews and a
 * PieProgressView. inflate builds the tree and passes it to bind. bind checks the three ids in
 * turn, stops at the first that is absent and reports it by resource name; otherwise it returns a
 * binding with all three children and the root.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.PieProgressView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_download_progress}.</p>
*/
public final class ViewDownloadProgressBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts rootView to LinearLayout, so a layout whose root changes
     * type fails there with ClassCastException.
     */
    private final LinearLayout root;

    /** UI element with 'id/iconCompleted' ID. */
    public final ImageView iconCompleted;

    /** UI element with 'id/iconError' ID. */
    public final ImageView iconError;

    /** UI element with 'id/pieProgress' ID. */
    public final PieProgressView pieProgress;

    private ViewDownloadProgressBinding(LinearLayout root, ImageView iconCompleted,
            ImageView iconError, PieProgressView pieProgress) {
        this.root = root;
        this.iconCompleted = iconCompleted;
        this.iconError = iconError;
        this.pieProgress = pieProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied until the view
     * is added to a container.
     */
    public static ViewDownloadProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDownloadProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDownloadProgressBinding bind(View rootView) {
        // Each id is recorded before its lookup so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.iconCompleted;
            ImageView iconCompleted = ViewBindings.findChildViewById(rootView, id);
            if (iconCompleted == null) {
                break missingId;
            }

            id = R.id.iconError;
            ImageView iconError = ViewBindings.findChildViewById(rootView, id);
            if (iconError == null) {
                break missingId;
            }

            id = R.id.pieProgress;
            // Must be a PieProgressView or a subclass. A view with this id but another class fails
            // the implicit cast on assignment rather than the null check.
            PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
            if (pieProgress == null) {
                break missingId;
            }

            return new ViewDownloadProgressBinding((LinearLayout) rootView, iconCompleted,
                    iconError, pieProgress);
        }
        // Runs only after a break from the block above, turning the failed integer id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
