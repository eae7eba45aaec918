/*
 * Abstract dialog-fragment base that builds an injection component lazily and uses it to inject
 * the dialog once, when the dialog is attached. Either onAttach overload wraps the host context
 * and then calls inject(). inject() casts the component to DeleteOfflineAudiobookDialogInjector
 * and passes it the value of ActivityResolver.resolve(this). After that, getContext() and the
 * layout inflater return the wrapped context instead of the raw one.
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

public abstract class HiltDeleteOfflineAudiobookDialog<A extends Parcelable> extends BaseDialogFragment<A> implements GeneratedComponentOwner {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Both onAttach overloads call inject(). This flag lets only the first of those calls reach
     * the injector.
     */
    private boolean injected = false;
    
    private void injectContextIfNeeded() {
        // The wrapper and the hasParentContext flag are captured together, once, from the base
        // context present at the first call. Later calls keep both values.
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
        // Returns null only when the base context is gone and the flag saved at wrapping time is
        // false. Otherwise it returns the cached wrapper, building it first if needed.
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
        // Double-checked locking: the read without the lock skips locking once the manager exists,
        // and the second read inside the lock stops two threads from each creating one.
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
        // super.onAttach runs first, so super.getContext() is already set when the wrapper is
        // built from it.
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
            DeleteOfflineAudiobookDialogInjector bindable = ((DeleteOfflineAudiobookDialogInjector) generatedComponent());
            DeleteOfflineAudiobookDialog handler = ActivityResolver.resolve(this);
            bindable.inject(handler);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Preconditions.checkState throws IllegalStateException when a wrapper already exists and
        // its activity differs from the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextIfNeeded();
        inject();
    }
}
