/*
 * Adds Hilt field injection to a BaseDialogFragment subclass whose instances are
 * ChangeStorageDialogFragment. The first onAttach wraps the host context and hands this fragment
 * to the component's onInject, once only. componentManager creates the component lazily, and
 * getContext and the layout inflater reuse the same wrapper so every lookup hits one component.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import com.elnetec.presentation.common.base.view.BaseDialogFragment;

public abstract class CommonHiltPanel<A extends Parcelable> extends BaseDialogFragment<A> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;
    private boolean contextReady;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (this.baseContext == null) {
            this.baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored once with the wrapper; when true, getContext returns the wrapper even after
            // the fragment's own context is null.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Until ensureContext has run, contextReady is false and a null superclass context gives
        // null here.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass's default factory rather than replacing it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Volatile plus a second check under componentLock means exactly one manager even if two
        // threads arrive together.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a fragment-bound wrapper lets inflated views reach this fragment's
        // bindings.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected void injectOnce() {
        // The flag goes true before onInject, so neither onAttach overload nor a failed injection
        // triggers a second call; the cast requires a ChangeStorageDialogFragment.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjectorListener) generatedComponent()).onInject((ChangeStorageDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // If a wrapper already exists, its activity must equal the new one; attaching to another
        // activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
