/*
 * Gives typed access to the views of the fragment_lce_recycler_with_header layout, rooted in a
 * FrameLayout, including a header bound through its own ViewFloatingHeaderBinding. inflate builds
 * the tree and passes the root to bind. bind looks up seven children by id in a fixed order and
 * throws with the resource name of the first absent one. The header's view is handed on to
 * ViewFloatingHeaderBinding.bind, and the binding it returns is stored instead of the view. All
 * fields are final once the private constructor has run.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.EmptyView;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

public final class FragmentLceRecyclerWithHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout contentView;

    /**
     * Looked up from the root on its own, like contentView and recyclerView, so bind does not
     * verify how these three are nested.
     */
    @NonNull
    public final LinearLayout contentViewRoot;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ErrorView errorView;

    /**
     * A nested binding rather than a View; the header's views are reached through it.
     */
    @NonNull
    public final ViewFloatingHeaderBinding floatingHeaderView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root cast to FrameLayout, the same object getRoot() returns.
     */
    @NonNull
    public final FrameLayout container;

    private FragmentLceRecyclerWithHeaderBinding(@NonNull FrameLayout rootView,
                                                 @NonNull SwipeRefreshLayout contentView, @NonNull LinearLayout contentViewRoot,
                                                 @NonNull EmptyView emptyView, @NonNull ErrorView errorView,
                                                 @NonNull ViewFloatingHeaderBinding floatingHeaderView,
                                                 @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
                                                 @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.contentViewRoot = contentViewRoot;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.floatingHeaderView = floatingHeaderView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLceRecyclerWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return FragmentLceRecyclerWithHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLceRecyclerWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only; attachToRoot false makes inflate return
        // the root for bind.
        View root = inflater.inflate(R.layout.fragment_lce_recycler_with_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return FragmentLceRecyclerWithHeaderBinding.bind(root);
    }

    @NonNull
    public static FragmentLceRecyclerWithHeaderBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first required view that is missing.
        int id;
        missingId: {
            // id is updated before each lookup so the error below can name whichever view broke
            // out first.
            id = R.id.contentView;
            SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.contentViewRoot;
            LinearLayout contentViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentViewRoot == null) {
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

            // Renaming the include's id in the layout must follow this id.
            id = R.id.floatingHeaderView;
            // Typed as plain View because it is only passed to the nested bind, not stored.
            View floatingHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (floatingHeaderView == null) {
                break missingId;
            }
            // If this nested call throws, that exception leaves this method directly and skips the
            // missing-view message below.
            ViewFloatingHeaderBinding binding_floatingHeaderView = ViewFloatingHeaderBinding.bind(floatingHeaderView);

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            return new FragmentLceRecyclerWithHeaderBinding((FrameLayout) rootView, contentView,
                    contentViewRoot, emptyView, errorView, binding_floatingHeaderView, loadingView, recyclerView,
                    container);
        }
        // Example: a layout lacking loadingView passes the header step, breaks at loadingView, and
        // the message ends in id/loadingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
