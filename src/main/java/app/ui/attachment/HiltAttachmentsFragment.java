/*
 * Base for a swipe-refresh LCE fragment that adds Hilt injection. In either overload, onAttach
 * first sets up contextWrapper from the base context and then injects AttachmentsFragment through
 * the injector that its generated component is cast to. The injected flag keeps a second attach
 * from injecting again. getContext() returns the cached wrapper, while onGetLayoutInflater() wraps
 * each inflater anew, and the component manager behind generatedComponent() is made lazily under
 * componentLock.
 */
package app.ui.attachment;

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
 * Hilt base of AttachmentsFragment (as the other screens have theirs): it wraps the fragment's context
 * with its fragment component and injects the fragment once, on the first attach, through
 * AttachmentsFragmentInjector.
 */
public abstract class HiltAttachmentsFragment<A extends Parcelable, CV extends SwipeRefreshLayout, M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends BaseSwipeRefreshFragment<A, CV, M, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Cached wrapper returned by getContext(); once set it is kept across later attaches.
     */
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    /**
     * Volatile so that the unlocked check in componentManager() sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private; the layout id is handed unchanged to BaseSwipeRefreshFragment.
     */
    HiltAttachmentsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // Created once, from the first base context.
        if (this.contextWrapper == null) {
            // Runs only while the wrapper is still null, so the context of the first attach is the
            // one kept.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only while the base context is null and the context fix flag is unset.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory together with this fragment, so
        // the default factory is passed on rather than dropped.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Guarded by the injected flag, so when both onAttach overloads run for one attach, the
        // fragment is injected only once.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Written inside the lock; the volatile write makes the built manager visible
                    // to readers on the unlocked path.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The cast of generatedComponent() to AttachmentsFragmentInjector works only if the
        // component implements that interface; otherwise it throws ClassCastException.
        if (!this.injected) {
            // Flagged first, so a second attach never injects again.
            this.injected = true;
            ((AttachmentsFragmentInjector) generatedComponent()).injectAttachmentsFragment((AttachmentsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Example: the first attach has a null wrapper and passes; a second attach from the
        // activity behind the wrapper passes; an attach from another activity fails with the
        // message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing once the wrapper exists, so only the check above sets this overload apart
        // from onAttach(Context).
        initContext();
        injectIfNeeded();
    }
}
