/*
 * Hilt injection base for the browse header item view, a data view whose model has type M. The
 * constructor injects at once through a ViewComponentManager created on first use and a cast to
 * BrowseHeaderItemInjector. Subclasses still have to implement setData.
 */
package com.elnetec.presentation.screen.yours.browseheaderitem;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseDataView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * V must be an LCE view of the same model type M that setData receives.
 */
public abstract class BrowseHeaderItemBase<V extends com.hannesdorfmann.mosby3.mvp.lce.MvpLceView<M>, M, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends BaseDataView<V, M, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    BrowseHeaderItemBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so repeated calls do nothing.
            injected = true;
            ((BrowseHeaderItemInjector) generatedComponent()).inject((BrowseHeaderItemLayout) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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

    /**
     * Redeclared abstract, so every concrete header item must define how it shows a model.
     */
    @Override
    public abstract void setData(M data);
}
