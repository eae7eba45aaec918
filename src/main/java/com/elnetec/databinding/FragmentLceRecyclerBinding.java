/*
 * Gives typed access to the views of the fragment_lce_recycler layout under a ConstraintLayout
 * root: a SwipeRefreshLayout, a RecyclerView, and one view each of the app's EmptyView, ErrorView
 * and LoadingView classes. inflate builds the tree and passes the root to bind. bind finds the
 * five children by id, throws with the resource name of the first absent one, and otherwise
 * returns an instance whose fields are final.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.EmptyView;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

public final class FragmentLceRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found from the root independently of recyclerView, so bind does not check that the
     * RecyclerView sits inside this SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout contentView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as getRoot(); bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout container;

    private FragmentLceRecyclerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull SwipeRefreshLayout contentView, @NonNull EmptyView emptyView,
                                       @NonNull ErrorView errorView, @NonNull LoadingView loadingView,
                                       @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLceRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller must add the returned root to a container
        // itself.
        return FragmentLceRecyclerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLceRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root, not the parent, comes back for bind; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_lce_recycler, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return FragmentLceRecyclerBinding.bind(root);
    }

    @NonNull
    public static FragmentLceRecyclerBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first required view that is missing.
        int id;
        missingId: {
            // id always holds the id being sought, so a break leaves it naming the absent view.
            id = R.id.contentView;
            SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // LoadingView, EmptyView and ErrorView are app classes. The lookup only requires the
            // view with this id to be of the declared type, else ClassCastException at the
            // assignment.
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, not the
            // missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new FragmentLceRecyclerBinding((ConstraintLayout) rootView, contentView,
                    emptyView, errorView, loadingView, recyclerView, container);
        }
        // Example: without a view with id errorView, bind breaks after that lookup and the message
        // ends in id/errorView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
