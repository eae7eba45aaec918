/*
 * Injects a search box layout view's members through Hilt while it is being constructed. The
 * constructor calls inject(), which takes the component from the view's component manager, casts
 * it to SearchBoxInjector and passes this view, cast to SearchBoxLayout, to it.
 */
package com.elnetec.presentation.screen.main.home.screen.searchbox;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class SearchBoxBaseView<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    SearchBoxBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs inside the superclass constructor, so any initializer the subclass gives to an
        // injected field runs afterwards and replaces the injected value.
        inject();
    }

    // Members are injected only once.
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so if injection throws, a later inject() call does
            // nothing instead of retrying.
            injected = true;
            ((SearchBoxInjector) generatedComponent()).inject((SearchBoxLayout) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created on the first call, with no locking, and the same instance is
        // returned from then on.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
