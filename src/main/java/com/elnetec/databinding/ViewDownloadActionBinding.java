/*
 * Gives typed access to the view_download_action layout: a RelativeLayout root holding an
 * ActionView and pause, remove and resume Buttons. The inflate overloads inflate the layout,
 * optionally add it to a parent, and delegate to bind. bind looks up the four ids in order and
 * throws a NullPointerException naming the first one missing, so a returned binding holds a
 * non-null reference for every child id.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ActionView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_download_action}.</p>
*/
public final class ViewDownloadActionBinding implements ViewBinding {
    /**
     * The RelativeLayout passed to bind. getRoot returns it with its concrete type.
     */
    private final RelativeLayout root;

    /** UI element with 'id/actionView' ID. */
    public final ActionView actionView;

    /** UI element with 'id/pauseButton' ID. */
    public final Button pauseButton;

    /** UI element with 'id/removeButton' ID. */
    public final Button removeButton;

    /** UI element with 'id/resumeButton' ID. */
    public final Button resumeButton;

    private ViewDownloadActionBinding(RelativeLayout root, ActionView actionView, Button pauseButton,
            Button removeButton, Button resumeButton) {
        this.root = root;
        this.actionView = actionView;
        this.pauseButton = pauseButton;
        this.removeButton = removeButton;
        this.resumeButton = resumeButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ViewDownloadActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is then called
     * on it. With false, a null parent is allowed.
     */
    public static ViewDownloadActionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_download_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three Buttons are found independently. A layout that keeps pauseButton but drops
     * resumeButton fails at the last step, after pauseButton and removeButton were already found.
     */
    public static ViewDownloadActionBinding bind(View rootView) {
        // Each id is recorded before its lookup so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.actionView;
            ActionView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            Button pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.removeButton;
            Button removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.resumeButton;
            Button resumeButton = ViewBindings.findChildViewById(rootView, id);
            if (resumeButton == null) {
                break missingId;
            }

            return new ViewDownloadActionBinding((RelativeLayout) rootView, actionView, pauseButton,
                    removeButton, resumeButton);
        }
        // id still holds whichever of the four ids failed; for example, it is R.id.removeButton
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
