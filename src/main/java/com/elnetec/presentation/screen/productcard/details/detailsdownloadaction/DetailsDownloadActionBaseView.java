/*
 * Injects a details download action view through Hilt during construction. The constructor calls
 * inject(), which casts the component manager's component to DetailsDownloadActionInjector and
 * passes it the DetailsDownloadActionLayout returned by ActivityResolver.resolve. The manager is
 * cached after its first creation, and a flag limits injection to one run per instance.
 */
package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class DetailsDownloadActionBaseView<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpCompoundView<V, P> implements GeneratedComponentOwner {
    private ViewComponentManager componentManager;
    private boolean injected;

    DetailsDownloadActionBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because this runs inside the superclass constructor, any subclass field initializer runs
        // after it and would overwrite an injected field it assigns.
        inject();
    }

    // Members are injected only once.
    protected void inject() {
        if (!injected) {
            // The flag is set first, so if injection throws it is not attempted again.
            injected = true;
            ((DetailsDownloadActionInjector) generatedComponent()).inject((DetailsDownloadActionLayout) ActivityResolver.resolve(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is built lazily and unsynchronized, and that single instance is reused.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
