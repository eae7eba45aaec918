/*
 * Compound view that inflates the player's play-control layout into itself and exposes its
 * children through a view binding. The binding is obtained from a delegate on each getter call, so
 * every accessor resolves through the same single property reference. In edit mode the binding is
 * created directly; otherwise a binding delegate produces it.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.playpause.PlayPauseView;

import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.ConstantDelegate;
import unnamed.DelegatedProperty;
import unnamed.DelegatedPropertyReference;
import unnamed.ViewBindingDelegate;
import unnamed.ViewPlayerPlayButtonsBinding;

public final class PlayerPlayButtonsView extends LinearLayout {
    /**
     * Single property reference passed to the delegate on every lookup.
     */
    public static final DelegatedProperty[] propertyRefs = {new DelegatedPropertyReference(PlayerPlayButtonsView.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewPlayerPlayButtonsBinding;", 0)};
    public final BindingDelegate bindingDelegate;

    public PlayerPlayButtonsView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the int drops the attribute set, so 6 discards it and 4 keeps it.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        BindingDelegate delegate;
        // Edit-mode previews get a fixed binding of this view.
        if (isInEditMode()) {
            delegate = new ConstantDelegate(17, ViewPlayerPlayButtonsBinding.bind(this));
        } else {
            delegate = new ViewBindingDelegate(3, new BindingFactory(1, 7));
        }
        this.bindingDelegate = delegate;
        // Inflation attaches the layout's children to this view, where the binding finds them.
        View.inflate(context, R.layout.view_player_play_buttons, this);
    }

    private final ViewPlayerPlayButtonsBinding getBinding() {
        DelegatedProperty property = propertyRefs[0];
        Object value = this.bindingDelegate.getValue(property, this);
        // getClass throws if the delegate yields null.
        value.getClass();
        return (ViewPlayerPlayButtonsBinding) value;
    }

    public final ImageView getJumpBackImage() {
        return getBinding().jumpBackImage;
    }

    public final RelativeLayout getJumpBackLayout() {
        return getBinding().jumpBackLayout;
    }

    public final TextView getJumpBackText() {
        return getBinding().jumpBackText;
    }

    public final ImageView getJumpForwardImage() {
        return getBinding().jumpForwardImage;
    }

    public final RelativeLayout getJumpForwardLayout() {
        return getBinding().jumpForwardLayout;
    }

    public final TextView getJumpForwardText() {
        return getBinding().jumpForwardText;
    }

    public final PlayPauseView getPlayPause() {
        return getBinding().playPause;
    }

    public PlayerPlayButtonsView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public PlayerPlayButtonsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }
}
