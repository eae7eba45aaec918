/*
 * Gives a dialog fragment a Hilt-wrapped context and injects its members when it attaches. Either
 * onAttach overload wraps the superclass context once through injectIfNeeded, then inject casts
 * the generated component to ListenerInjector and passes it the AddEmailDialog resolved from this
 * fragment. A flag limits that call to the first attach. The component comes from a
 * FragmentComponentManager created lazily under a lock.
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

/** Base class for fragments that perform injection upon receiving a context. */
public abstract class HiltAddEmailDialog<A extends Parcelable> extends BaseDialogFragment<A>
    implements GeneratedComponentOwner {
  /**
   * Built once from the superclass context and never reset, so later calls keep the first wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Set only together with componentContext, so it stays false until the first wrap.
   */
  private boolean injectedContext;

  // Lazily created in componentManager() using double-checked locking.
  private volatile FragmentComponentManager componentManager;

  // Synchronize multiple threads trying to create the component manager at the same time.
  private final Object componentLock = new Object();

  private boolean injected = false;

  /** Creates the wrapped component context once. */
  private void injectIfNeeded() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injectedContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach the superclass context is null and this flag is still
    // false, so null is returned instead of a wrapper around null.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryWrapper.wrap(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the locked recheck keeps two
    // racing threads from each creating one.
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
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a first attach componentContext is still null and this passes; a later attach to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater on each call rather than reusing
    // componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects any dependencies into the Fragment before it is attached to an Activity / Context.
   */
  protected void inject() {
    if (!injected) {
      // Both onAttach overloads reach here, so the flag limits the component call to the first
      // one.
      injected = true;
      ((ListenerInjector) generatedComponent()).onInject((AddEmailDialog) ActivityResolver.resolve(this));
    }
  }
}
