/*
 * Gives typed access to the club banner layout, a CardView root holding a ConstraintLayout, an
 * ImageView and a TextView. inflate builds the tree and calls bind. bind looks up cardRoot, image
 * and label in that order and throws on the first one that is missing; otherwise it wraps them
 * along with the root.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_club_banner.xml.
 */
public final class ViewClubBannerBinding implements ViewBinding {
    private final CardView rootView;

    public final ConstraintLayout cardRoot;

    public final ImageView image;

    public final TextView label;

    /**
     * The same object as rootView, taken from the root cast rather than from an ID lookup.
     */
    public final CardView bannerCard;

    private ViewClubBannerBinding(CardView rootView, ConstraintLayout cardRoot,
            ImageView image, TextView label, CardView bannerCard) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.image = image;
        this.label = label;
        this.bannerCard = bannerCard;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ViewClubBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClubBannerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_club_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClubBannerBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            // Lookups run only below the root, so cardRoot must be a descendant of the CardView,
            // not the card itself.
            id = R.id.cardRoot;
            ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Needed because findChildViewById skips the root; the layout root must be a CardView,
            // or this cast throws ClassCastException.
            CardView bannerCard = (CardView) rootView;

            return new ViewClubBannerBinding((CardView) rootView, cardRoot, image, label, bannerCard);
        }
        // Example: with cardRoot and image present but label absent, id is R.id.label here, and
        // the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
