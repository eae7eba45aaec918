/*
 * Gives typed, non-null references to the browse header's eleven child views and to its
 * LinearLayout root. inflate builds the tree, passing parent only so the root's layout parameters
 * fit it, attaches by hand when asked, and then hands the root to bind. bind looks up each child
 * by ID in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name. Only when all children are present does it construct the binding, whose final
 * fields never change afterward.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.PieProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for view_browse_header.xml.
 */
public final class ViewBrowseHeaderBinding implements ViewBinding {
    /**
     * Backs getRoot and is the same object as container.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final TextView counterLabel;

    public final ImageView downloadErrorImage;

    public final PieProgressView downloadPieProgress;

    public final TextView iconTextView;

    public final ImageView image;

    public final ContentLoadingProgressBar loadingView;

    public final View overlayView;

    public final RecyclerView recyclerView;

    /**
     * Not looked up by ID: it is the root LinearLayout itself, so this field and getRoot return
     * one object.
     */
    public final LinearLayout container;

    public final TextView subtitleLabel;

    public final TextView titleLabel;

    private ViewBrowseHeaderBinding(LinearLayout rootView,
            ConstraintLayout constraintLayout, TextView counterLabel,
            ImageView downloadErrorImage, PieProgressView downloadPieProgress,
            TextView iconTextView, ImageView image,
            ContentLoadingProgressBar loadingView, View overlayView,
            RecyclerView recyclerView, LinearLayout container,
            TextView subtitleLabel, TextView titleLabel) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.counterLabel = counterLabel;
        this.downloadErrorImage = downloadErrorImage;
        this.downloadPieProgress = downloadPieProgress;
        this.iconTextView = iconTextView;
        this.image = image;
        this.loadingView = loadingView;
        this.overlayView = overlayView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewBrowseHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBrowseHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand below keeps a single path into
        // bind, while passing parent still lets the root's layout attributes become parameters of
        // the parent's type.
        View root = inflater.inflate(R.layout.view_browse_header, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout with every ID below present as a descendant; the
     * lookup order decides which ID is reported when several are missing.
     */
    public static ViewBrowseHeaderBinding bind(View rootView) {
        // On the first missing child view, break out with its ID and report it.
        int id;
        missingId: {
            // The ID is written constrainLayout but fills the field constraintLayout, so the
            // lookup follows the ID exactly as the layout spells it.
            id = R.id.constrainLayout;
            // findChildViewById searches the views below rootView and skips rootView itself. It
            // returns null when nothing matches, and each check turns that null into a break.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.counterLabel;
            TextView counterLabel = ViewBindings.findChildViewById(rootView, id);
            if (counterLabel == null) {
                break missingId;
            }

            id = R.id.downloadErrorImage;
            ImageView downloadErrorImage = ViewBindings.findChildViewById(rootView, id);
            if (downloadErrorImage == null) {
                break missingId;
            }

            id = R.id.downloadPieProgress;
            PieProgressView downloadPieProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadPieProgress == null) {
                break missingId;
            }

            id = R.id.iconTextView;
            TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
            if (iconTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast rather than looked up, because findChildViewById never returns the root; a root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            // Example trace: if every view up to recyclerView exists but subtitleLabel does not,
            // id holds R.id.subtitleLabel when the break fires, titleLabel is never searched, and
            // the exception names subtitleLabel.
            id = R.id.subtitleLabel;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            return new ViewBrowseHeaderBinding((LinearLayout) rootView, constraintLayout,
                    counterLabel, downloadErrorImage, downloadPieProgress, iconTextView, image,
                    loadingView, overlayView, recyclerView, container, subtitleLabel, titleLabel);
        }
        // Reached only through a break. getResourceName turns the int ID into its
        // "package:type/name" form, so the message names the layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field, so every public field of a
        // built binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
