/*
 * Injects a single-category section layout's members through Hilt while it is being constructed.
 * The constructor calls inject(), which casts the component manager's component to
 * SingleCategoryInjector and passes this view, cast to ScreenSectionSingleCategoryLayout, to it.
 * The manager is kept in a field after its first use, and a flag limits injection to one run.
 */
package com.elnetec.presentation.screen.main.home.screen.singlecategory;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class BaseScreenSectionLayout<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    BaseScreenSectionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs before the subclass's own field initializers, which would overwrite any field
        // injected here if they assigned it.
        inject();
    }

    // Members are injected only once.
    protected void inject() {
        if (!injected) {
            // The flag is set first, so an exception during injection is not followed by a second
            // attempt.
            injected = true;
            ((SingleCategoryInjector) generatedComponent()).inject((ScreenSectionSingleCategoryLayout) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is built on first access without a lock and reused afterwards.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
