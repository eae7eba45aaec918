/*
 * Binds view_empty, a ConstraintLayout root with a CompoundIconTextView, a Button and a Guideline.
 * bind looks up the three children in order and throws a NullPointerException naming the first
 * missing id. On success it returns a binding in which root and rootDuplicate refer to the same
 * ConstraintLayout.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.CompoundIconTextView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_empty}.</p>
*/
public final class ViewEmptyBinding implements ViewBinding {
    /**
     * Same object as rootDuplicate; kept private and exposed through getRoot.
     */
    private final ConstraintLayout root;

    /** UI element with 'id/compoundText' ID. */
    public final CompoundIconTextView compoundText;

    /** UI element with 'id/ctaButton' ID. */
    public final Button ctaButton;

    /** UI element with 'id/guideline' ID. */
    public final Guideline guideline;

    /** The root view itself. */
    public final ConstraintLayout rootDuplicate;

    private ViewEmptyBinding(ConstraintLayout root, CompoundIconTextView compoundText,
            Button ctaButton, Guideline guideline, ConstraintLayout rootDuplicate) {
        this.root = root;
        this.compoundText = compoundText;
        this.ctaButton = ctaButton;
        this.guideline = guideline;
        this.rootDuplicate = rootDuplicate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching and then added to parent only when
     * attachToParent is true. bind therefore always receives the ConstraintLayout root rather than
     * parent.
     */
    public static ViewEmptyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyBinding bind(View rootView) {
        // Each id is recorded before its lookup so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.compoundText;
            CompoundIconTextView compoundText = ViewBindings.findChildViewById(rootView, id);
            if (compoundText == null) {
                break missingId;
            }

            id = R.id.ctaButton;
            Button ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            // Guideline is a ConstraintLayout helper view, yet it is looked up and required in the
            // same way as the visible children.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // This cast comes after all lookups, so any missing child is reported before a wrong
            // root type would raise ClassCastException.
            ConstraintLayout rootDuplicate = (ConstraintLayout) rootView;

            return new ViewEmptyBinding((ConstraintLayout) rootView, compoundText, ctaButton,
                    guideline, rootDuplicate);
        }
        // id holds the last id assigned, which is the one that failed; for example, R.id.ctaButton
        // when only the button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
