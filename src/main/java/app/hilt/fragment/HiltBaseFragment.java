/*
 * Gives KidsDeviceFragment, built on BaseTorraNoFragment, access to Hilt's fragment component.
 * Either onAttach overload builds a context wrapper and then has the component fill the fragment's
 * fields. componentManager creates the manager lazily, and getContext, onGetLayoutInflater and the
 * view model factory return objects linked to it. The wrapper and the injected flag outlive
 * detach, so a reattach must come from the same activity.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.torrano.BaseTorraNoFragment;
import app.torrano.TorraNoPresenter;
import app.torrano.TorraNoView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the kids device choice step: it wraps the fragment's context and injects the
 * KidsDeviceFragment once, on the first attach, through KidsDeviceFragmentInjector.
 */
public abstract class HiltBaseFragment<A extends Parcelable, V extends TorraNoView, P extends TorraNoPresenter<V>> extends BaseTorraNoFragment<A, V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read once from FragmentGetContextFix. When true, getContext keeps returning the wrapper
     * after the base context turns null.
     */
    private boolean contextReady;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // Example: before any attach both conditions hold, so this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        // If the chain reaches androidx Fragment.onAttach(Context), that method calls
        // onAttach(Activity) for an activity host, which already wraps and injects. The next two
        // calls then do nothing.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context wrapping this fragment, so they can
        // reach its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // This second check, made under the lock, stops two threads that both saw null
                // from each creating a manager.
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

    // Injects the concrete fragment only once, on the first attach.
    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so neither a throwing injection nor a later attach injects
            // again.
            this.injected = true;
            ((KidsDeviceFragmentInjector) generatedComponent()).injectKidsDeviceFragment((KidsDeviceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity activity) {
        // Stays true on the first attach, when no wrapper exists. It turns false only when the
        // stored wrapper's activity is not the same instance as activity, and checkState then
        // throws IllegalStateException.
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
