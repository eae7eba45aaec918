/*
 * Abstract dialog-fragment base that attaches an injection component, built on demand, and injects
 * the dialog once on attach. Both onAttach overloads wrap the host context before calling
 * inject(). inject() casts the component to CollectionInjectorListener and calls onInject with the
 * value of ActivityResolver.resolve(this). getContext() and the layout inflater serve the wrapped
 * context from then on.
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

public abstract class HiltLogoutDialog<A extends Parcelable> extends BaseDialogFragment<A> implements GeneratedComponentOwner {
    /**
     * Guards creation of componentManager. It is final, so every thread locks the same object.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile, so double-checked reads see either null or a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Flipped to true before the injector runs, so a repeat attach or the second overload does not
     * inject again.
     */
    private boolean injected = false;
    
    private void injectContextIfNeeded() {
        // Wraps once: the wrapper and the flag keep the values from the base context present at
        // the first call.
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
        // Returns null only when the base context is missing and the flag saved at wrapping time
        // is false; otherwise returns the wrapper, building it if absent.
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
    
    /**
     * Protected hook that componentManager() calls at most once, inside the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    @Override
    public void onAttach(Context context) {
        // The parent attaches first, so the wrapper is built from a context that is already set.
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
            CollectionInjectorListener bindable = ((CollectionInjectorListener) generatedComponent());
            LogoutDialog handler = ActivityResolver.resolve(this);
            bindable.onInject(handler);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // IllegalStateException results if a wrapper already exists for an activity other than the
        // one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextIfNeeded();
        inject();
    }
}
