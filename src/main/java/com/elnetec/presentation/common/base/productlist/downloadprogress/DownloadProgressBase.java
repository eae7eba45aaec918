/*
 * The constructor calls inject(). inject() sets the injected flag, asks the lazily built
 * ViewComponentManager for the generated component, casts it to DownloadProgressInjector and
 * passes the layout in. generatedComponent() and getComponentManager() share the single
 * componentManager field, which is created on first use by createComponentManager().
 */
package com.elnetec.presentation.common.base.productlist.downloadprogress;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DownloadProgressLayout: injects the layout once, while it is constructed, through the
 * component of the activity that inflates it.
 */
public abstract class DownloadProgressBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpCompoundView<V, P>
        implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    DownloadProgressBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after BaseMvpCompoundView's constructor has finished but before any field
        // initializer of DownloadProgressLayout runs, because Java runs those after this
        // constructor returns.
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so every later inject() does nothing.
            injected = true;
            ((DownloadProgressInjector) generatedComponent()).inject((DownloadProgressLayout) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // Built once, on the first call, and reused by every call after it.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
