/*
 * Abstract bottom-sheet fragment base that attaches a lazily built injection component and injects
 * the sheet once, when it is attached. Both onAttach overloads wrap the host context and then call
 * inject(). inject() casts the component to TosAgreementDialogInjector and calls onConfigured with
 * the value of ActivityResolver.resolve(this). getContext() and the layout inflater return the
 * wrapped context afterwards.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import com.elnetec.presentation.common.base.view.BaseBottomSheetFragment;
import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import dagger.hilt.internal.Preconditions;
import contextflags.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import viewmodels.ViewModelFactoryWrapper;

public abstract class HiltTosAgreementDialog2<A extends Parcelable> extends BaseBottomSheetFragment<A> implements GeneratedComponentOwner {
    /**
     * Final monitor that componentManager() locks to create the manager once.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile, so a manager published under the lock is seen complete by threads that read it
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Stops a second injection, since both attach overloads call inject().
     */
    private boolean injected = false;
    
    private void injectContextIfNeeded() {
        // Only the first call builds the wrapper and captures the flag from the base context
        // present at that moment.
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
        // Null only if the base context is gone and the flag saved at wrapping time is false;
        // otherwise the wrapper, built on demand.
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
    
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run before wrapping, because the wrapper reads super.getContext().
        super.onAttach(context);
        injectContextIfNeeded();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context, so views inflated for this sheet get the
        // wrapper.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
    
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    protected void inject() {
        if (!injected) {
            injected = true;
            TosAgreementDialogInjector bindable = ((TosAgreementDialogInjector) generatedComponent());
            TosAgreementDialog2 handler = ActivityResolver.resolve(this);
            bindable.onConfigured(handler);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for another activity than the
        // one attaching now.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextIfNeeded();
        inject();
    }
}
