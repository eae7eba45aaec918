/*
 * Hilt base for a swipe-refresh LCE fragment. On attach it wraps the host context once, creates
 * the component manager lazily, and injects the concrete ActivateSubscriptionFragment through the
 * generated component. getContext, the layout inflater and the view-model factory all route
 * through that Hilt state. Both onAttach overloads repeat the same steps, and guard flags make the
 * repeats harmless. The Activity overload also rejects a second attach to a different activity.
 */
package activatesubscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetec.presentation.common.base.view.BaseSwipeRefreshFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SwipeRefreshHiltFragment<A extends Parcelable, CV extends SwipeRefreshLayout, M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends BaseSwipeRefreshFragment<A, CV, M, V, P> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag. When true, getContext keeps returning the cached
     * wrapper after the base context is gone; when false, it returns null then.
     */
    private boolean contextReady;
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards injectIfNeeded, which both onAttach overloads call during one attach.
     */
    private boolean injected = false;

    SwipeRefreshHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on the first call. Later attaches keep the first wrapper, which is
     * why onAttach(Activity) compares its activity.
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
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second check stops two threads from both creating one.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the concrete fragment only once, on the first attach.
    protected void injectIfNeeded() {
        // The flag is set before the injection call, so a failed injection is not retried on a
        // later attach. The component must implement AuthApiService or the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((AuthApiService) generatedComponent()).injectFragment((ActivateSubscriptionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null before the first attach, because contextReady starts false. After detach it
     * returns null unless the fix flag is disabled.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super runs first so super.getContext() is non-null when initContext reads it.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated here get a context wrapper bound to this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // Read before initContext, so it holds the previous attach's wrapper. It is null on the
        // first attach, which always passes the check.
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
