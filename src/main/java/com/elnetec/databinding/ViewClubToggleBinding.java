/*
 * Binds the club toggle layout: a ConstraintLayout root containing a nested ConstraintLayout, a
 * Guideline, and a left and a right pair of background View and Button. inflate creates the tree
 * and passes it to bind. bind finds each of the six children in order, throws naming the first
 * absent ID, and otherwise builds a binding whose final fields stay fixed. container is the root
 * itself, not a looked-up view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_club_toggle.xml.
 */
public final class ViewClubToggleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up by ID under the root, so it is a different view from rootView and container even
     * though all three are ConstraintLayouts.
     */
    public final ConstraintLayout constraintRoot;

    public final Guideline guideline;

    public final View leftBackground;

    public final Button leftButton;

    public final View rightBackground;

    public final Button rightButton;

    /**
     * The same object as rootView and the view that getRoot returns.
     */
    public final ConstraintLayout container;

    private ViewClubToggleBinding(ConstraintLayout rootView,
            ConstraintLayout constraintRoot, Guideline guideline,
            View leftBackground, Button leftButton,
            View rightBackground, Button rightButton,
            ConstraintLayout container) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.guideline = guideline;
        this.leftBackground = leftBackground;
        this.leftButton = leftButton;
        this.rightBackground = rightBackground;
        this.rightButton = rightButton;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClubToggleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClubToggleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout parameters of the
        // parent's type without adding it; adding, when requested, happens next.
        View root = inflater.inflate(R.layout.view_club_toggle, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise parent.addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClubToggleBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            id = R.id.constraintRoot;
            ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
            if (constraintRoot == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The Guideline is required like any other child; removing it from the layout makes
            // bind throw, even though a Guideline draws nothing.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.leftBackground;
            // Each half needs both a background and a button. Because left is checked before
            // right, a left-side ID is reported first when views on both sides are absent.
            View leftBackground = ViewBindings.findChildViewById(rootView, id);
            if (leftBackground == null) {
                break missingId;
            }

            id = R.id.leftButton;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightBackground;
            View rightBackground = ViewBindings.findChildViewById(rootView, id);
            if (rightBackground == null) {
                break missingId;
            }

            id = R.id.rightButton;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // Cast rather than looked up, because lookups skip the root; a root of another type
            // throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ViewClubToggleBinding((ConstraintLayout) rootView, constraintRoot, guideline,
                    leftBackground, leftButton, rightBackground, rightButton, container);
        }
        // Reached only through a break, with id holding the ID whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
