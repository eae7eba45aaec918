/*
 * Adds Hilt injection on top of snooze2.SnoozeDialog. On attach the host context is wrapped once,
 * a FragmentComponentManager is built lazily, and the fragment is passed to the component's
 * ScreenInjectorListener.onInject as a SnoozeDialog. The wrapped context backs getContext and the
 * cloned layout inflater, and ViewModels use Hilt's fragment factory. Every cached piece of state
 * is created once per instance and kept.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedSnoozeFragment<A extends Parcelable> extends snooze2.SnoozeDialog<A> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Assigned only together with the first wrapper. When it is true, getContext returns the stale
     * wrapper after detach instead of null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so that componentManager's lock-free first check sees a manager created on another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null. If hasBaseContext is false the result is
        // null; if it is true the previously built wrapper is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context, so views inflated with the clone can look up this
        // fragment's component.
        Context inflaterContext = FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this);
        return onGetLayoutInflater.cloneInContext(inflaterContext);
    }

    /**
     * The manager is built lazily with double-checked locking, so createComponentManager runs at
     * most once.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * generatedComponent() must implement ScreenInjectorListener, otherwise the cast throws ClassCastException on
     * first attach.
     */
    protected void injectFragment() {
        // Member injection runs only once per instance.
        if (!this.injected) {
            // The flag is set before injecting, so a thrown exception leaves the fragment
            // uninjected for good. The fragment must be a SnoozeDialog, or the checked cast fails.
            this.injected = true;
            ((ScreenInjectorListener) generatedComponent()).onInject((SnoozeDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on the first attach, when there is no wrapper, or when the stored wrapper's
        // activity is this same activity. False makes checkState throw with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        dagger.hilt.internal.Preconditions.checkState(sameActivity, message);
        ensureContextWrapper();
        injectFragment();
    }
}
