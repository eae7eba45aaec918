/*
 * Abstract dialog-fragment base that owns a lazily made injection component and injects its dialog
 * once, during attach. Each onAttach overload wraps the host context and then runs inject().
 * inject() casts the component to Bindable and calls bindHandler with the value of
 * ActivityResolver.resolve(this). getContext() and the cloned layout inflater both use the wrapped
 * context.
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

public abstract class HiltReprovisionDialog<A extends Parcelable> extends BaseDialogFragment<A> implements GeneratedComponentOwner {
    /**
     * Monitor for the one-time creation inside componentManager().
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile is needed for the double-checked read in componentManager() to see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Makes inject() run its body once, although both onAttach overloads call it.
     */
    private boolean injected = false;
    
    private void injectContextIfNeeded() {
        // Only the first call builds the wrapper and records the flag. Both then stay fixed for
        // this instance.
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
        // Null comes back only when there is no base context and the saved flag is false; any
        // other case returns the wrapper, made on first use.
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
        // super.onAttach must come first, because injectContextIfNeeded() builds the wrapper from
        // super.getContext().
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
            // Throws ClassCastException if the component does not implement Bindable.
            Bindable bindable = ((Bindable) generatedComponent());
            ReprovisionDialog handler = ActivityResolver.resolve(this);
            bindable.bindHandler(handler);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a wrapper already exists and its activity is not
        // the one being attached.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextIfNeeded();
        inject();
    }
}
