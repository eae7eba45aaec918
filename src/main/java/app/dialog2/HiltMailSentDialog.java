/*
 * Base for a dialog fragment that Hilt injects on attach. Each onAttach overload wraps the
 * superclass context once via injectIfNeeded. It then runs inject, which casts the generated
 * component to MailSentDialogInjector and calls onConfigured with the MailSentDialog resolved from
 * this fragment. A flag makes that call happen only the first time. The component manager behind
 * generatedComponent is created once, lazily, under componentLock.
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
public abstract class HiltMailSentDialog<A extends Parcelable> extends BaseDialogFragment<A>
    implements GeneratedComponentOwner {
  /**
   * Written once in injectIfNeeded; every later getContext call returns this same wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * False until the first wrap, because only injectIfNeeded assigns it.
   */
  private boolean injectedContext;

  // Lazily created in componentManager() using double-checked locking.
  private volatile FragmentComponentManager componentManager;

  // Synchronize multiple threads trying to create the component manager at the same time.
  private final Object componentLock = new Object();

  /**
   * Turns later inject calls into no-ops once the first has run.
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
    // Example: super.getContext() null and no wrap yet means this flag is false, so the method
    // returns null.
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
    // The first check avoids locking on the common path; the second, under the lock, prevents a
    // duplicate manager when two threads race.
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
    // Throws IllegalStateException when a wrapper already exists and belongs to an activity other
    // than the one now attaching.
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
    // Each call wraps the inflater anew instead of reusing componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects any dependencies into the Fragment before it is attached to an Activity / Context.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the component is asked to configure this fragment, so both onAttach
      // overloads trigger only one call.
      injected = true;
      ((MailSentDialogInjector) generatedComponent()).onConfigured((MailSentDialog) ActivityResolver.resolve(this));
    }
  }
}
