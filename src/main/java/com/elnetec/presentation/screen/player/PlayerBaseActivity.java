/*
 * Injects the player activity through Hilt once it has a context, building on the cast-capable
 * base activity. The constructor registers a context listener, and that listener triggers
 * inject(). inject() casts the component to PlayerInjector and passes it the activity that
 * ActivityResolver.resolve returns. The component manager is created lazily under double-checked
 * locking, and the default ViewModel factory is wrapped by ViewModelFactoryWrapper.
 */
package com.elnetec.presentation.screen.player;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.cast.BaseCastActivity;
import app.cast.CastPresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ActivityResolver;
import injection.GeneratedComponentOwner;

import listener.ContextListener;

import viewmodels.ViewModelFactoryWrapper;

public abstract class PlayerBaseActivity<V extends app.host.HostContract, P extends CastPresenter<V>> extends BaseCastActivity<V, P> implements GeneratedComponentOwner {

    private final Object componentLock = new Object();
    /**
     * Volatile makes the manager written inside the synchronized block visible to the unlocked
     * first check in getComponentManager.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    PlayerBaseActivity() {
        // Injection is deferred to the listener because the activity has no usable context during
        // construction.
        registerContextListener();
    }

    // Injection happens once the activity's context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips locking once the manager exists. The inner check, under
        // componentLock, keeps concurrent first callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so if inject throws, a later inject() call will
            // not retry.
            injected = true;
            ((PlayerInjector) generatedComponent()).inject((PlayerActivity) ActivityResolver.resolve(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns ViewModelFactoryWrapper.wrap applied to this activity and the superclass's
        // default factory.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
