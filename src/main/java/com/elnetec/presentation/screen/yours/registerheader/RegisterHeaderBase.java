/*
 * Register header view base that injects itself through Hilt during construction. injectIfNeeded
 * gets the component from componentManager, casts it to RegisterHeaderInjector and injects the
 * view as a RegisterHeaderLayout. That cast fails for any concrete subclass that is not a
 * RegisterHeaderLayout.
 */
package com.elnetec.presentation.screen.yours.registerheader;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class RegisterHeaderBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpCompoundView<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    RegisterHeaderBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Flag set before inject is called, so the view is injected at most once.
            injected = true;
            ((RegisterHeaderInjector) generatedComponent()).inject((RegisterHeaderLayout) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // Created once and reused, so every generatedComponent call returns the component of the same manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Only called while the componentManager field is still null. Overriding it changes the
     * manager used for every generatedComponent call on this view.
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
