/*
 * Binds the recent-searches footer layout, a LinearLayout root whose one required child is a
 * Button. inflate creates the tree and hands it to bind. bind finds the button by ID below the
 * root and either builds the binding or throws naming the missing ID.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_clean_recent_searches_footer.xml.
 */
public final class ViewCleanRecentSearchesFooterBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Always non-null once a binding exists, because bind throws before construction when the
     * button is absent.
     */
    public final Button button;

    private ViewCleanRecentSearchesFooterBinding(LinearLayout rootView,
            Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCleanRecentSearchesFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCleanRecentSearchesFooterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; attaching happens below, so bind always
        // receives the inflated root.
        View root = inflater.inflate(R.layout.view_clean_recent_searches_footer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCleanRecentSearchesFooterBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ViewCleanRecentSearchesFooterBinding((LinearLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
