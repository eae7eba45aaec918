/*
 * Abstract dialog-fragment base that builds an injection component lazily and injects the dialog
 * once, on attach. Each onAttach overload wraps the host context and then calls inject(). inject()
 * casts the component to StreamingWifiWaitDialogInjector and calls onConfigured with the value of
 * ActivityResolver.resolve(this). From then on, getContext() and the layout inflater serve the
 * wrapped context.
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
import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import dagger.hilt.internal.Preconditions;
import contextflags.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import viewmodels.ViewModelFactoryWrapper;

public abstract class HiltStreamingWifiWaitDialog<A extends Parcelable> extends BaseDialogFragment<A> implements GeneratedComponentOwner {
    /**
     * Shared monitor for the one-time creation of the component manager.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile, so the unlocked first check in componentManager() is safe to read.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * onAttach(Context) and onAttach(Activity) both call inject(); the flag lets only the first
     * call run the injector.
     */
    private boolean injected = false;
    
    private void injectContextIfNeeded() {
        // Builds the wrapper and records the flag on the first call only; both then stay fixed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = ContextUtils.hasParentContext(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // Returns null only when the base context is missing and the saved flag is false;
        // otherwise returns the wrapper, created first if needed.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps the common path free of locks while still creating exactly
        // one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    @Override
    public void onAttach(Context context) {
        // The base attach has to run first, so the wrapper is built from a context that is
        // present.
        super.onAttach(context);
        injectContextIfNeeded();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
    
    protected void inject() {
        if (!injected) {
            injected = true;
            StreamingWifiWaitDialogInjector bindable = ((StreamingWifiWaitDialogInjector) generatedComponent());
            StreamingWifiWaitDialog handler = ActivityResolver.resolve(this);
            bindable.onConfigured(handler);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one passed in.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextIfNeeded();
        inject();
    }
}
