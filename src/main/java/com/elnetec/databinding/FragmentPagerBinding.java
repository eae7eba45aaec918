/*
 * Gives typed access to the fragment_pager layout: a LinearLayout root holding a ViewPager and a
 * SmartTabLayout. inflate builds the tree and hands the root to bind. bind finds both children by
 * id, throws with the resource name of the first absent one, and otherwise builds an instance
 * whose final fields include the root again as container. It only finds these views and does not
 * connect the tab layout to the pager.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elnetec.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SmartTabLayout smartTabLayout;

    private FragmentPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
                                 @NonNull LinearLayout container,
                                 @NonNull SmartTabLayout smartTabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.container = container;
        this.smartTabLayout = smartTabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root.
        return FragmentPagerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the root itself for bind. Attaching, if asked for, happens by
        // hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPagerBinding.bind(root);
    }

    @NonNull
    public static FragmentPagerBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Cast rather than found, so container is getRoot(). A root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.smartTabLayout;
            SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartTabLayout == null) {
                break missingId;
            }

            return new FragmentPagerBinding((LinearLayout) rootView, pager, container, smartTabLayout);
        }
        // Example: with pager missing, bind breaks at the first check and reports id/pager even if
        // smartTabLayout is absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
