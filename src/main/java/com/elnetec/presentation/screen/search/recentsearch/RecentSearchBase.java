/*
 * Injects a recent-search layout view through Hilt while it is being constructed. injectIfNeeded
 * asks componentManager for the component, casts it to RecentSearchInjector and passes the view,
 * cast to RecentSearchLayout, to inject. The cast only succeeds when the concrete view is a
 * RecentSearchLayout.
 */
package com.elnetec.presentation.screen.search.recentsearch;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class RecentSearchBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    RecentSearchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set first, so injection happens at most once for each view even if this method is
            // called again.
            injected = true;
            ((RecentSearchInjector) generatedComponent()).inject((RecentSearchLayout) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // Created lazily and kept, so every generatedComponent() call uses the same component manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * componentManager calls this only while its field is null, so an override supplies the
     * manager once per view.
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
