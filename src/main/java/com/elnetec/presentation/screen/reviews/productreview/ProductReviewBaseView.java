/*
 * Injects a product review layout view through Hilt during construction. The constructor calls
 * inject(), which casts the component manager's component to ProductReviewInjector and injects the
 * ProductReviewLayout returned by ActivityResolver.resolve. The manager is created on first use
 * and stored, and a flag stops repeat injection.
 */
package com.elnetec.presentation.screen.reviews.productreview;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class ProductReviewBaseView<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements GeneratedComponentOwner {
    private ViewComponentManager componentManager;
    private boolean injected;

    ProductReviewBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is called before the subclass's field initializers run, so an initializer on an
        // injected field would replace the injected value.
        inject();
    }

    // Members are injected only once.
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a failed injection is not retried on a later
            // inject() call.
            injected = true;
            ((ProductReviewInjector) generatedComponent()).inject((ProductReviewLayout) ActivityResolver.resolve(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created on the first call without locking and reused from then on.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
