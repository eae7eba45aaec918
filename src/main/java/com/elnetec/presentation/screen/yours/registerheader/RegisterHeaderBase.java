package com.elnetec.presentation.screen.yours.registerheader;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import tb.f_2;

public abstract class RegisterHeaderBase<V extends f_2, P extends tb.d_2<V>> extends BaseMvpCompoundView<V, P>
        implements td.b_2 {
    private ViewComponentManager componentManager;

    private boolean injected;

    /**
     * Injects in the constructor; the flag keeps later calls to injectIfNeeded from injecting
     * again.
     */
    RegisterHeaderBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a nested or repeated call does nothing.
            injected = true;
            ((RegisterHeaderInjector) E0()).inject((RegisterHeaderLayout) td.d_2.a(this));
        }
    }

    @Override
    public final Object E0() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // Created once and reused, so every E0 call returns the component of the same manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
