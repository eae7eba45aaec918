/*
 * Makes a playback speed dialog fragment injectable by Hilt. Attaching wraps the host context once
 * and then injects through the lazily built component, cast to PlaybackSpeedDialogInjector, with
 * the fragment passed as a PlaybackSpeedDialog2. getContext and the cloned layout inflater supply
 * the wrapped context, and ViewModel creation defaults to Hilt's fragment factory. None of the
 * cached wrapper, manager or injected flag is cleared once set.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elnetec.presentation.common.base.view.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedPlaybackSpeedFragment<A extends Parcelable> extends BaseDialogFragment<A> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set only alongside the first wrapper. A true value lets getContext keep returning that
     * wrapper even after super.getContext() turns null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile, so that the outer null check in componentManager, done without the lock, sees a
     * manager published by another thread.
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
        // If the fragment is detached (super.getContext() is null) and hasBaseContext is false,
        // null is returned. Otherwise the cached wrapper is ensured and returned.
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

    /**
     * The clone uses a Hilt wrapper around the inflater's context, so views inflated through it
     * can reach this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking under componentLock means createComponentManager runs at most once
     * per instance.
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
     * generatedComponent() must implement PlaybackSpeedDialogInjector, else the cast throws ClassCastException
     * when first attached.
     */
    protected void injectFragment() {
        // Member injection runs only once per instance.
        if (!this.injected) {
            // Because the flag is raised before onConfigured runs, an exception during injection
            // is not retried. The fragment must also be a PlaybackSpeedDialog2 for the cast to
            // succeed.
            this.injected = true;
            ((PlaybackSpeedDialogInjector) generatedComponent()).onConfigured((PlaybackSpeedDialog2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach always passes because no wrapper exists yet. Attaching again to a
        // different activity fails the state check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
