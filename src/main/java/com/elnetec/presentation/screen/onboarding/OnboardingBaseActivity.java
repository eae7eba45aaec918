/*
 * Injects the onboarding activity through Hilt once the activity has a context. The constructor
 * only registers a listener, and that listener calls inject(). inject() takes the component from a
 * component manager, casts it to OnboardingInjector and injects the activity returned by
 * ActivityResolver.resolve. The manager is created once under a lock. The default ViewModel
 * factory is replaced by whatever ViewModelFactoryWrapper.wrap returns.
 */
package com.elnetec.presentation.screen.onboarding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.host.BaseHostActivity;
import app.host.HostContract;
import app.host.HostPresenter;

import injection.ActivityResolver;
import injection.GeneratedComponentOwner;

import listener.ContextListener;

import viewmodels.ViewModelFactoryWrapper;

public abstract class OnboardingBaseActivity<V extends HostContract, P extends HostPresenter<V>> extends BaseHostActivity<V, P> implements GeneratedComponentOwner {

    private final Object componentLock = new Object();
    /**
     * Declared volatile so the unlocked read in getComponentManager sees a fully assigned manager
     * written by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    OnboardingBaseActivity() {
        // Only the listener is registered here. Injection cannot run in the constructor because
        // the activity has no context yet.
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
        // Double-checked locking. The first check avoids taking the lock once the manager exists,
        // and the second check, made under the lock, stops two threads from each creating a
        // manager.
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
            // Setting the flag before the call means a failed injection is never retried.
            injected = true;
            ((OnboardingInjector) generatedComponent()).inject((OnboardingActivity) ActivityResolver.resolve(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity and the superclass's default factory are passed to
        // ViewModelFactoryWrapper.wrap, and its result is returned as this activity's default
        // factory.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
