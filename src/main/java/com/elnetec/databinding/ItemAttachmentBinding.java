/*
 * Binds item_attachment, whose root is a LinearLayout holding a CardView, a RelativeLayout, an
 * image and two text views. Inflation routes through bind, which resolves five descendants by id
 * in a fixed order and returns a binding only when all of them exist. Every public field here is a
 * descendant, so the root is reachable only through getRoot.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemAttachmentBinding implements ViewBinding {
    public final RelativeLayout cardRoot;

    public final TextView content;

    public final ImageView image;

    /**
     * A descendant CardView found by id; it is not the root LinearLayout.
     */
    public final CardView rootCard;

    public final TextView title;

    private final LinearLayout root;

    private ItemAttachmentBinding(LinearLayout root,
            RelativeLayout cardRoot,
            TextView content,
            ImageView image,
            CardView rootCard,
            TextView title) {
        this.root = root;
        this.cardRoot = cardRoot;
        this.content = content;
        this.image = image;
        this.rootCard = rootCard;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttachmentBinding bind(@NonNull View rootView) {
        // Names the view currently being resolved; when the block is left without returning, it
        // holds the first id that was not found.
        int id;
        missingId: {
            id = R.id.cardRoot;
            // Example: with cardRoot and content present but image missing, id ends as R.id.image,
            // and rootCard and title are never searched.
            RelativeLayout cardRoot = ViewBindings.findChildViewById(rootView, R.id.cardRoot);
            if (cardRoot != null) {
                id = R.id.content;
                TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
                if (content != null) {
                    id = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                    if (image != null) {
                        id = R.id.rootCard;
                        CardView rootCard = ViewBindings.findChildViewById(rootView, R.id.rootCard);
                        if (rootCard != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // The root is cast last, so a root that is not a LinearLayout
                                // throws ClassCastException only after all five views were found.
                                return new ItemAttachmentBinding((LinearLayout) rootView, cardRoot, content, image, rootCard, title);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its package:type/entry resource name so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
