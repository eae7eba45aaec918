/*
 * Binds view_empty_recently_played, a layout made of a single CompoundIconTextView with no child
 * lookups. The binding only wraps that root and returns it from getRoot.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.CompoundIconTextView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_empty_recently_played}.</p>
*/
public final class ViewEmptyRecentlyPlayedBinding implements ViewBinding {
    private final CompoundIconTextView root;

    private ViewEmptyRecentlyPlayedBinding(CompoundIconTextView root) {
        this.root = root;
    }

    @Override
    public CompoundIconTextView getRoot() {
        return root;
    }

    public static ViewEmptyRecentlyPlayedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, then attaches only on request. Passing attachToParent as true with a null parent
     * fails at addView.
     */
    public static ViewEmptyRecentlyPlayedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_recently_played, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyRecentlyPlayedBinding bind(View rootView) {
        // Checked explicitly because nothing else would reject null: casting null succeeds and
        // would leave root null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewEmptyRecentlyPlayedBinding((CompoundIconTextView) rootView);
    }
}
