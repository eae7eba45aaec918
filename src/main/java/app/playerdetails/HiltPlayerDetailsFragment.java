/*
 * Adds Hilt to a Mosby swipe-refresh LCE fragment. Each onAttach overload builds the context
 * wrapper before asking for injection, and getContext, the layout inflater and the view model
 * factory route through this fragment's component. The wrapper, the flag beside it and the
 * injected flag are set once and kept across detach, so onAttach(Activity) only lets a reattach go
 * ahead for the same activity.
 */
package app.playerdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetec.presentation.common.base.view.BaseSwipeRefreshFragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Swipe-refresh base that injects PlayerDetailsFragment members once, on first attach, through a
 * lazily created component manager.
 */
public abstract class HiltPlayerDetailsFragment<A extends Parcelable, CV extends SwipeRefreshLayout, M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends BaseSwipeRefreshFragment<A, CV, M, V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Holds what isFragmentGetContextFixDisabled returned for the first base context; when true,
     * getContext hands back the old wrapper after detach.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses inside app.playerdetails can extend this class.
     */
    HiltPlayerDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper; later calls, even from a new attach, keep the
        // original one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two managers.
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

    /**
     * generatedComponent() must implement PlayerDetailsFragmentInjector, else the cast throws ClassCastException on first
     * attach.
     */
    protected void injectFragment() {
        // Member injection runs only once per instance.
        if (!this.injected) {
            // Set before the injector call, so an injection that throws is not tried again on a
            // later attach.
            this.injected = true;
            ((PlayerDetailsFragmentInjector) generatedComponent()).injectPlayerDetailsFragment((PlayerDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hasBaseContext) {
            // Example: before the first attach the base context is null and hasBaseContext is
            // false, so this returns null.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory falls back to the default factory for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context that wraps this fragment, so they can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Read before ensureContextWrapper, a null wrapper means a first attach and passes;
        // otherwise the old wrapper's activity must be this one, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
