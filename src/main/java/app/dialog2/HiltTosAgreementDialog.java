/*
 * Base for a bottom-sheet fragment that Hilt injects on attach. Each onAttach overload wraps the
 * superclass context once via injectIfNeeded. inject then casts the generated component to
 * DetailListenerInjector and calls onInject with the TosAgreementDialog resolved from this
 * fragment, only on the first attach. getContext returns the wrapper, or null before any context
 * exists. The component manager is created lazily under componentLock.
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
import contextflags.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import injection.ActivityResolver;
import injection.GeneratedComponentOwner;
import dagger.hilt.internal.Preconditions;
import viewmodels.ViewModelFactoryWrapper;

/** Base class for fragments that perform injection upon receiving a context. */
public abstract class HiltTosAgreementDialog<A extends Parcelable> extends BaseBottomSheetFragment<A>
    implements GeneratedComponentOwner {
  /**
   * The one context wrapper this fragment returns, built on first need and never rebuilt.
   */
  private ContextWrapper componentContext;
  /**
   * Assigned only together with componentContext, so it is false on a fresh fragment.
   */
  private boolean injectedContext;

  // Lazily created in componentManager() using double-checked locking.
  private volatile FragmentComponentManager componentManager;

  // Synchronize multiple threads trying to create the component manager at the same time.
  private final Object componentLock = new Object();

  /**
   * Makes onInject run at most once even though both onAttach overloads call inject.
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
    // Example: nothing attached yet, so super.getContext() is null and this flag is false, and the
    // method yields null.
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
    // The fast unlocked path serves later calls; the recheck inside the lock prevents racing
    // threads from creating two managers.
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
    // First attach passes because componentContext is null; reattaching to another activity throws
    // IllegalStateException.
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
    // A new wrapper around the inflater is created on each call, not taken from componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects any dependencies into the Fragment before it is attached to an Activity / Context.
   */
  protected void inject() {
    if (!injected) {
      // Set before the component is used, so a second attach skips onInject.
      injected = true;
      ((DetailListenerInjector) generatedComponent()).onInject((TosAgreementDialog) ActivityResolver.resolve(this));
    }
  }
}
