/*
 * Binds item_average_rating, whose root is a ConstraintLayout containing a badge image, badge
 * text, a label and a count text. bind finds those four descendants by id in order, then uses the
 * root itself for the layout field, so layout and getRoot return the same object. Any absent id
 * stops the search and becomes a NullPointerException naming that id.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemAverageRatingBinding implements ViewBinding {
    public final ImageView averageRatingBadge;

    public final TextView averageRatingBadgeText;

    public final TextView averageRatingLabel;

    public final TextView ratingsCountText;

    /**
     * Not a child view: bind fills it with the cast root, so it is the same object as root.
     */
    public final ConstraintLayout layout;

    private final ConstraintLayout root;

    private ItemAverageRatingBinding(ConstraintLayout root,
            ImageView averageRatingBadge,
            TextView averageRatingBadgeText,
            TextView averageRatingLabel,
            TextView ratingsCountText,
            ConstraintLayout layout) {
        this.root = root;
        this.averageRatingBadge = averageRatingBadge;
        this.averageRatingBadgeText = averageRatingBadgeText;
        this.averageRatingLabel = averageRatingLabel;
        this.ratingsCountText = ratingsCountText;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAverageRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAverageRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root, not parent;
        // attachment, if requested, follows through addView.
        View root = inflater.inflate(R.layout.item_average_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAverageRatingBinding bind(@NonNull View rootView) {
        // Set before each findChildViewById call so the thrown message reports the id that failed
        // first.
        int id;
        missingId: {
            id = R.id.averageRatingBadge;
            ImageView averageRatingBadge = ViewBindings.findChildViewById(rootView, R.id.averageRatingBadge);
            if (averageRatingBadge != null) {
                id = R.id.averageRatingBadgeText;
                TextView averageRatingBadgeText = ViewBindings.findChildViewById(rootView, R.id.averageRatingBadgeText);
                if (averageRatingBadgeText != null) {
                    id = R.id.averageRatingLabel;
                    TextView averageRatingLabel = ViewBindings.findChildViewById(rootView, R.id.averageRatingLabel);
                    if (averageRatingLabel != null) {
                        id = R.id.ratingsCountText;
                        TextView ratingsCountText = ViewBindings.findChildViewById(rootView, R.id.ratingsCountText);
                        if (ratingsCountText != null) {
                            // The root is cast rather than looked up, because findChildViewById
                            // does not test rootView itself; a root that is not a ConstraintLayout
                            // throws ClassCastException here, after all four lookups have
                            // succeeded.
                            ConstraintLayout layout = (ConstraintLayout) rootView;

                            return new ItemAverageRatingBinding((ConstraintLayout) rootView, averageRatingBadge, averageRatingBadgeText, averageRatingLabel, ratingsCountText, layout);
                        }
                    }
                }
            }
        }
        // Example: with only ratingsCountText missing, the three earlier lookups pass and the
        // message carries the resource name of R.id.ratingsCountText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
