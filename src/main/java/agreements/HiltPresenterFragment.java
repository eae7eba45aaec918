/*
 * Hilt base for a preference-screen MVP fragment. The first attach wraps the host context, lazily
 * builds a component manager and injects the concrete AgreementsFragment. Injection goes through
 * the generated component cast to PresenterInjectable. Context, inflater and view-model factory
 * lookups pass through the same wrapper and component. Repeated attach calls reuse the existing
 * wrapper and skip injection.
 */
package agreements;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elnetec.presentation.common.base.view.BasePreferenceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPresenterFragment<A extends Parcelable, V extends MvpView, P extends MvpPresenter<V>> extends BasePreferenceFragment<A, V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix. It decides whether getContext still returns the wrapper
     * once the base context is null.
     */
    private boolean contextReady;
    private final Object componentLock = new Object();
    /**
     * Volatile for double-checked locking: threads that skip the lock still see a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper; later calls leave the fields untouched.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the manager at most once. The lock serialises creation and the inner null check
     * discards a racing second attempt.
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

    /**
     * Overridable hook that componentManager calls exactly once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the concrete fragment only once, on the first attach.
    protected void injectIfNeeded() {
        // Marked before calling into the component, so an exception during injection leaves the
        // flag set. A component that is not a PresenterInjectable fails the cast.
        if (!this.injected) {
            this.injected = true;
            ((PresenterInjectable) generatedComponent()).injectPresenter((AgreementsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Before any attach contextReady is false and the base context is null, so this returns null
     * instead of building a wrapper around null.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment can come from
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The base attach must finish first; initContext wraps whatever super.getContext() then
     * returns.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views resolve
        // through its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // Snapshot taken before initContext, so it is non-null only when an earlier attach already
        // built a wrapper. If that wrapper's activity differs, checkState fails.
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
