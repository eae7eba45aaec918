/*
 * Sets up Hilt injection for a dialog fragment on attach. Each onAttach overload wraps the
 * superclass context once via injectIfNeeded. It then calls inject, which casts the generated
 * component to RetryValidationDialogInjector and calls injectRetryValidationDialog with the
 * RetryValidationDialog resolved from this fragment. A flag confines that call to the first
 * attach. generatedComponent relies on a FragmentComponentManager created lazily and only once.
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
public abstract class HiltRetryValidationDialog<A extends Parcelable> extends BaseDialogFragment<A>
    implements GeneratedComponentOwner {
  /**
   * The wrapper built from the superclass context on first need; never replaced afterwards.
   */
  private ContextWrapper componentContext;
  /**
   * Taken from ContextUtils at wrap time; together with the superclass context it decides whether
   * getContext can return null.
   */
  private boolean injectedContext;

  // Lazily created in componentManager() using double-checked locking.
  private volatile FragmentComponentManager componentManager;

  // Synchronize multiple threads trying to create the component manager at the same time.
  private final Object componentLock = new Object();

  /**
   * Keeps injectRetryValidationDialog to one call per instance.
   */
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
    // Example: a fragment not yet attached has a null superclass context and this flag false, so
    // null is returned.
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
    // The unlocked check returns quickly once the manager exists; the locked one prevents two
    // threads from each creating it.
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
    // Runs before injectIfNeeded, so it compares the wrapper from an earlier attach, if any,
    // against the new activity and throws IllegalStateException on mismatch.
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
    // A per-call wrapper, separate from componentContext, is what inflated views receive.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects any dependencies into the Fragment before it is attached to an Activity / Context.
   */
  protected void inject() {
    if (!injected) {
      // Flipped before the component call, so a repeated onAttach skips it.
      injected = true;
      ((RetryValidationDialogInjector) generatedComponent()).injectRetryValidationDialog((RetryValidationDialog) ActivityResolver.resolve(this));
    }
  }
}
