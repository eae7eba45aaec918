/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. The inflate
 * overloads build the view tree and pass it to bind. Because there are no child views to look up,
 * bind only checks for null and casts.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_browse_club_footer.xml.
 */
public final class ViewBrowseClubFooterBinding implements ViewBinding {
    private final TextView rootView;

    private ViewBrowseClubFooterBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and there is no parent to resolve layout
     * attributes on the XML root.
     */
    public static ViewBrowseClubFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBrowseClubFooterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_browse_club_footer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBrowseClubFooterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout root to be a TextView; any other root type throws
        // ClassCastException.
        return new ViewBrowseClubFooterBinding((TextView) rootView);
    }
}
