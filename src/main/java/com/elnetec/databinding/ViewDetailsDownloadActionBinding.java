/*
 * Binds the view_details_download_action layout, a LinearLayout root with one required
 * DetailsActionView child. inflate creates the layout and passes its root to bind, which looks up
 * detailsActionView and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.DetailsActionView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_details_download_action}.</p>
*/
public final class ViewDetailsDownloadActionBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. Unlike detailsActionView, it is not exposed as
     * a public field.
     */
    private final LinearLayout root;

    /** UI element with 'id/detailsActionView' ID. */
    public final DetailsActionView detailsActionView;

    private ViewDetailsDownloadActionBinding(LinearLayout root,
            DetailsActionView detailsActionView) {
        this.root = root;
        this.detailsActionView = detailsActionView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewDetailsDownloadActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDetailsDownloadActionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below, so the binding always wraps the layout's own root
        // while parent can still supply LayoutParams.
        View root = inflater.inflate(R.layout.view_details_download_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDetailsDownloadActionBinding bind(View rootView) {
        // Each id is recorded before its lookup so that a missing view can be named.
        int id;
        // Even with a single lookup, the label routes the failure to the common throw below. A
        // rootView of a class other than LinearLayout fails with ClassCastException only after the
        // child is found.
        missingId: {
            id = R.id.detailsActionView;
            DetailsActionView detailsActionView = ViewBindings.findChildViewById(rootView, id);
            if (detailsActionView == null) {
                break missingId;
            }

            return new ViewDetailsDownloadActionBinding((LinearLayout) rootView,
                    detailsActionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
