/*
 * Injects a product card details view through Hilt while it is being constructed. The constructor
 * calls inject(), which casts the component manager's component to DetailsInjector and injects the
 * DetailsLayout obtained from ActivityResolver.resolve. The manager is created on first use and
 * cached, and a flag keeps injection to one run.
 */
package com.elnetec.presentation.screen.productcard.details;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class DetailsBaseView<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpCompoundView<V, P> implements GeneratedComponentOwner {
    private ViewComponentManager componentManager;
    private boolean injected;

    DetailsBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs before the subclass's field initializers, which would overwrite an injected
        // field if they assigned it.
        inject();
    }

    // Members are injected only once.
    protected void inject() {
        if (!injected) {
            // The flag is set ahead of the call, so an exception during injection is never
            // followed by a retry.
            injected = true;
            ((DetailsInjector) generatedComponent()).inject((DetailsLayout) ActivityResolver.resolve(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created without locking on the first call and returned on every later
        // call.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
