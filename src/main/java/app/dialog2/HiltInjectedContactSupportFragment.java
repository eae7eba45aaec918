/*
 * Gives a dialog fragment Hilt injection. The host context is wrapped once on attach, a
 * FragmentComponentManager is created lazily, and the fragment is handed to the component's
 * TrackInjectorListener.onInject as a ContactSupportDialog. The wrapped context is what getContext
 * and the cloned layout inflater expose, and ViewModels default to Hilt's fragment factory.
 * Wrapper, manager and injected flag persist for the life of the instance.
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

public abstract class HiltInjectedContactSupportFragment<A extends Parcelable> extends BaseDialogFragment<A> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Captured only when the first wrapper is created. If it is true, getContext goes on returning
     * that wrapper after the fragment loses its base context.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so that the first, unsynchronized null check in componentManager observes a manager
     * created on another thread.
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
        // Example: once detached, super.getContext() is null. With hasBaseContext false the result
        // is null; with it true the stored wrapper is returned unchanged.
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
     * Double-checked locking: the manager is built by createComponentManager at most once, by
     * whichever caller first holds componentLock while the field is still null.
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
     * The inflater is cloned onto a Hilt wrapper of its own context, so views it inflates resolve
     * against this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * generatedComponent() must implement TrackInjectorListener, or the cast throws ClassCastException on first
     * attach.
     */
    protected void injectFragment() {
        // Member injection runs only once per instance.
        if (!this.injected) {
            // Marking the flag first means a failed injection is not attempted again on a later
            // attach. The fragment must also be a ContactSupportDialog, or the checked cast
            // throws.
            this.injected = true;
            ((TrackInjectorListener) generatedComponent()).onInject((ContactSupportDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists. Re-attaching to an activity other
        // than the wrapped one makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
