/*
 * Gives the clean-recent-searches footer view its dependencies through Hilt as soon as it is
 * built. The constructor runs injectIfNeeded, which gets the component from a ViewComponentManager
 * created on first use, casts it to CleanRecentSearchesFooterInjector and hands this view to
 * inject.
 */
package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class CleanRecentSearchesFooterBase<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseMvpCompoundView<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    CleanRecentSearchesFooterBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so any later call, including one made during
            // injection, does nothing.
            injected = true;
            ((CleanRecentSearchesFooterInjector) generatedComponent()).inject((CleanRecentSearchesFooterLayout) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
