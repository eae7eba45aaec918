/*
 * Injects an attachment item view's members through Hilt at construction time, building on the
 * compound MVP view. The constructor calls inject(), which casts the component manager's component
 * to AttachmentInjector and passes this view, unchecked-cast to AttachmentItemView, to it. The
 * manager is stored after its first creation, and a flag keeps injection to one run.
 */
package com.elnetec.presentation.screen.player.details.attachment;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class AttachmentBaseView<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpCompoundView<V, P> implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    AttachmentBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is called from the superclass constructor, so subclass field initializers run later
        // and would replace any injected value they assign.
        inject();
    }

    // Members are injected only once.
    protected void inject() {
        if (!injected) {
            // The flag is raised before injecting, so an exception here prevents any retry.
            injected = true;
            ((AttachmentInjector) generatedComponent()).inject((AttachmentItemView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created on demand without synchronization and cached for later calls.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
}
