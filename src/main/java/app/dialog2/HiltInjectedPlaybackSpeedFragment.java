package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elnetec.presentation.common.base.view.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Dialog base that injects PlaybackSpeedDialog2 members once, on first attach, through a lazily
 * created component manager.
 */
public abstract class HiltInjectedPlaybackSpeedFragment<A extends Parcelable> extends BaseDialogFragment<A> implements td.b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper; a later base context is ignored.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = nd.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object E0() {
        return componentManager().E0();
    }

    @Override
    public Context getContext() {
        // Null only before any context exists and while hasBaseContext is still false.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qd.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloned so views inflated here get a context wrapped with this fragment, not the bare
        // inflater context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking; volatile publication keeps a half-built manager from being seen by
     * another thread.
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

    /**
     * E0() must implement PlaybackSpeedDialogInjector, else the cast throws ClassCastException
     * when first attached.
     */
    protected void injectFragment() {
        // Member injection runs only once per instance.
        if (!this.injected) {
            // Flag flips before the call, so a throwing injection is never retried.
            this.injected = true;
            ((PlaybackSpeedDialogInjector) E0()).onConfigured((PlaybackSpeedDialog2) td.d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checked against the cached wrapper before it is created, so only a reattach to a
        // different activity fails.
        td.c_2.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
