/*
 * Compound view that inflates the player's text and navigation layout into itself and exposes its
 * subtitle switcher and previous and next buttons through a view binding. Each getter resolves the
 * binding from a delegate keyed by one property reference; edit mode uses a fixed binding instead.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import com.elnetec.R;

import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.ConstantDelegate;
import unnamed.DelegatedProperty;
import unnamed.DelegatedPropertyReference;
import unnamed.ViewBindingDelegate;
import unnamed.ViewPlayerTextsBinding;

public final class PlayerTextsView extends RelativeLayout {
    public static final DelegatedProperty[] propertyRefs = {new DelegatedPropertyReference(PlayerTextsView.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewPlayerTextsBinding;", 0)};
    public final BindingDelegate bindingDelegate;

    public PlayerTextsView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the int drops the attribute set, so 6 discards it and 4 keeps it.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        BindingDelegate delegate;
        if (isInEditMode()) {
            delegate = new ConstantDelegate(17, ViewPlayerTextsBinding.bind(this));
        } else {
            delegate = new ViewBindingDelegate(3, new BindingFactory(1, 9));
        }
        this.bindingDelegate = delegate;
        // Children inflated here are the ones the binding exposes.
        View.inflate(context, R.layout.view_player_texts, this);
    }

    private final ViewPlayerTextsBinding getBinding() {
        DelegatedProperty property = propertyRefs[0];
        Object value = this.bindingDelegate.getValue(property, this);
        // getClass throws if the delegate yields null.
        value.getClass();
        return (ViewPlayerTextsBinding) value;
    }

    public final ImageButton getNextButton() {
        return getBinding().nextButton;
    }

    public final TextSwitcher getPlayerSubtitleText() {
        return getBinding().playerSubtitleText;
    }

    public final ImageButton getPreviousButton() {
        return getBinding().previousButton;
    }

    public PlayerTextsView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public PlayerTextsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }
}
