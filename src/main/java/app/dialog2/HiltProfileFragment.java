/*
 * Ties an abstract dialog fragment base to Hilt: it lazily creates a FragmentComponentManager,
 * returns context and inflater wrappers made by that class, and triggers injection on first
 * attach. Both onAttach overloads build the context wrapper, then call injectOnce, whose flag lets
 * only the first call pass this fragment, as a NetworkDiagnosticDialog, to
 * NetworkDiagnosticDialogInjector.inject.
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
import contextflags.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import dagger.hilt.internal.Preconditions;
import viewmodels.ViewModelFactoryWrapper;

public abstract class HiltProfileFragment<A extends Parcelable> extends BaseDialogFragment<A>
        implements GeneratedComponentOwner {
    // Context wrapper handed out by getContext(); created lazily on first attach or access.
    private ContextWrapper componentContext;

    // When set, getContext() keeps returning the wrapper even if the fragment's own context is null.
    private boolean hasInjectedContext;

    /**
     * Acts only while no wrapper exists; hasInjectedContext is read from the same context at that
     * moment and never recomputed.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = ContextUtils.hasInjectedContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when there is neither an underlying nor an injected context;
        // hasInjectedContext becomes true only once the wrapper exists, so no wrapper is built
        // from null here.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryWrapper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Private monitor used only by componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Returns the component manager for this fragment, creating it on first use with double-checked locking.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection starts, so it already exists while injection
        // runs.
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on every call, so views inflated here get a context tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            // Set before calling the component, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            ((NetworkDiagnosticDialogInjector) generatedComponent()).inject((NetworkDiagnosticDialog) ActivityResolver.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper left from an earlier attach must lead back to this same activity; on first
        // attach it is null and the check passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentContext();
        injectOnce();
    }

}
