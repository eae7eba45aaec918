package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import tb.f_2;

public abstract class CleanRecentSearchesFooterBase<V extends f_2, P extends tb.d_2<V>>
        extends BaseMvpCompoundView<V, P>
        implements td.b_2 {
    private ViewComponentManager componentManager;

    private boolean injected;

    CleanRecentSearchesFooterBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injects during construction, so bound fields are set before any later call on the view.
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a nested or repeated call returns without
            // injecting twice.
            injected = true;
            ((CleanRecentSearchesFooterInjector) E0()).inject((CleanRecentSearchesFooterLayout) td.d_2.a(this));
        }
    }

    @Override
    public final Object E0() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // Created on first use; the constructor's inject call is what normally triggers it.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        // The second argument is passed as false for every view base shown here.
        return new ViewComponentManager(this, false);
    }
}
