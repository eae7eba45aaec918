/*
 * Wraps an inflated fragment_sticky_player layout and exposes its required child views as typed
 * final fields. Both inflate overloads create the layout and hand it to bind, which is also the
 * entry point for a root that already exists. bind looks up each child by id in a fixed order and
 * passes them all to the private constructor. The root must be a SwipeLayout, and it is reachable
 * both through getRoot and through the public swipeLayout field. If any looked-up child is absent,
 * bind throws instead of returning a partial binding, so every public field is non-null once an
 * instance exists.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.playpause.PlayPauseView;
import com.daimajia.swipe.SwipeLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentDravaTecBinding implements ViewBinding {
    public final MaterialProgressBar attachmentProgress;

    public final TextView bottomText;

    public final View bottomView;

    public final ImageView cover;

    public final View divider;

    public final ImageView jumpBackImage;

    public final View openPlayerBtn;

    public final PlayPauseView playPause;

    public final FrameLayout playPauseRoot;

    public final RelativeLayout dravaTecRoot;

    public final SwipeLayout swipeLayout;

    public final TextView topText;

    /**
     * Same instance as swipeLayout; bind passes rootView for both.
     */
    private final SwipeLayout root;

    /**
     * Only bind calls this private constructor, and only after every view has been found, so each
     * argument is non-null; the fields are final and never change afterwards.
     */
    private FragmentDravaTecBinding(SwipeLayout root,
            MaterialProgressBar attachmentProgress,
            TextView bottomText,
            View bottomView,
            ImageView cover,
            View divider,
            ImageView jumpBackImage,
            View openPlayerBtn,
            PlayPauseView playPause,
            FrameLayout playPauseRoot,
            RelativeLayout dravaTecRoot,
            SwipeLayout swipeLayout,
            TextView topText) {
        this.root = root;
        this.attachmentProgress = attachmentProgress;
        this.bottomText = bottomText;
        this.bottomView = bottomView;
        this.cover = cover;
        this.divider = divider;
        this.jumpBackImage = jumpBackImage;
        this.openPlayerBtn = openPlayerBtn;
        this.playPause = playPause;
        this.playPauseRoot = playPauseRoot;
        this.dravaTecRoot = dravaTecRoot;
        this.swipeLayout = swipeLayout;
        this.topText = topText;
    }

    /**
     * Returns the SwipeLayout that was inflated or passed to bind; the return type narrows
     * ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the layout params declared on the root element are not
     * resolved against any container, and the view starts detached.
     */
    @NonNull
    public static FragmentDravaTecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDravaTecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the new root itself rather than the
        // parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_sticky_player, parent, false);
        // Passing attachToParent true with a null parent fails here with a NullPointerException
        // from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDravaTecBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up and is set before each lookup, so when a lookup
        // returns null it names the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.attachmentProgress;
            // Lookups run in a fixed order and stop at the first null; for example, if cover is
            // missing, id is still R.id.cover when control leaves the block, and no later view is
            // checked.
            MaterialProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, R.id.attachmentProgress);
            if (attachmentProgress != null) {
                id = R.id.bottomText;
                TextView bottomText = ViewBindings.findChildViewById(rootView, R.id.bottomText);
                if (bottomText != null) {
                    id = R.id.bottomView;
                    View bottomView = ViewBindings.findChildViewById(rootView, R.id.bottomView);
                    if (bottomView != null) {
                        id = R.id.cover;
                        ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
                        if (cover != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                            if (divider != null) {
                                id = R.id.jumpBackImage;
                                ImageView jumpBackImage = ViewBindings.findChildViewById(rootView, R.id.jumpBackImage);
                                if (jumpBackImage != null) {
                                    id = R.id.openPlayerBtn;
                                    View openPlayerBtn = ViewBindings.findChildViewById(rootView, R.id.openPlayerBtn);
                                    if (openPlayerBtn != null) {
                                        id = R.id.playPause;
                                        PlayPauseView playPause = ViewBindings.findChildViewById(rootView, R.id.playPause);
                                        if (playPause != null) {
                                            id = R.id.playPauseRoot;
                                            FrameLayout playPauseRoot = ViewBindings.findChildViewById(rootView, R.id.playPauseRoot);
                                            if (playPauseRoot != null) {
                                                id = R.id.dravaTecRoot;
                                                RelativeLayout dravaTecRoot = ViewBindings.findChildViewById(rootView, R.id.dravaTecRoot);
                                                if (dravaTecRoot != null) {
                                                    // The root carries the swipeLayout id and
                                                    // findChildViewById only searches descendants, so
                                                    // the root is cast instead of looked up.
                                                    SwipeLayout swipeLayout = (SwipeLayout) rootView;

                                                    id = R.id.topText;
                                                    TextView topText = ViewBindings.findChildViewById(rootView, R.id.topText);
                                                    if (topText != null) {
                                                        // The root argument is a second cast of the same
                                                        // rootView, so root and swipeLayout are one object;
                                                        // a rootView of another type throws
                                                        // ClassCastException at the first cast, after the
                                                        // ten earlier lookups have succeeded.
                                                        return new FragmentDravaTecBinding((SwipeLayout) rootView, attachmentProgress, bottomText, bottomView, cover, divider, jumpBackImage, openPlayerBtn, playPause, playPauseRoot, dravaTecRoot, swipeLayout, topText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
