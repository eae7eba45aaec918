/*
 * Connects a dialog fragment to Hilt. On attach it wraps the host context, builds a
 * FragmentComponentManager lazily under a lock, and passes itself to the component as a
 * RedownloadDialog for member injection. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the default ViewModel factory goes through Hilt's fragment factory. The wrapper,
 * the manager and the injected flag are each set once per instance and are never reset.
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

public abstract class HiltInjectedBaseFragment<A extends Parcelable> extends BaseDialogFragment<A> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * This is read only once, when the first wrapper is made. When it is true, getContext keeps
     * returning that old wrapper after super.getContext() becomes null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile, so that the unlocked null check in componentManager sees a manager that another
     * thread has already published.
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
        // After detach, super.getContext() is null. If hasBaseContext is false this returns null;
        // if it is true the earlier wrapper comes back, because ensureContextWrapper then does
        // nothing.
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

    /**
     * Double-checked locking: only the first caller that still finds the field null while holding
     * componentLock calls createComponentManager.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Clones the inflater with a Hilt wrapper around the inflater's own context, so views inflated
     * from it can reach this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * generatedComponent() must return a RedownloadDialogInjector, or the cast throws ClassCastException on first
     * attach.
     */
    protected void injectFragment() {
        // Member injection runs only once per instance.
        if (!this.injected) {
            // The flag is set before the call, so if injection throws, a later attach will not
            // retry it. The checked cast also requires this fragment to be a RedownloadDialog.
            this.injected = true;
            ((RedownloadDialogInjector) generatedComponent()).injectRedownloadDialog((RedownloadDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach no wrapper exists yet, so the check passes. A later attach whose
        // activity differs from the wrapper's activity makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
