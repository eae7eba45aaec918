/*
 * Base for a bottom-sheet fragment that Hilt injects on attach. On attach, injectIfNeeded wraps
 * the superclass context once. inject then casts the generated component to ShelfInjectorListener
 * and calls onInject with the PlaybackSpeedDialog resolved from this fragment. A flag keeps that
 * to the first attach. The FragmentComponentManager providing the component is created lazily with
 * double-checked locking.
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
public abstract class HiltPlaybackSpeedDialog<A extends Parcelable> extends BaseBottomSheetFragment<A>
    implements GeneratedComponentOwner {
  /**
   * Holds the single wrapper around the superclass context, created on first need and kept
   * thereafter.
   */
  private ContextWrapper componentContext;
  /**
   * Assigned only when componentContext is first built, so it is false beforehand.
   */
  private boolean injectedContext;

  // Lazily created in componentManager() using double-checked locking.
  private volatile FragmentComponentManager componentManager;

  // Synchronize multiple threads trying to create the component manager at the same time.
  private final Object componentLock = new Object();

  /**
   * Ensures onInject is called at most once per fragment instance.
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
    // Example: super.getContext() is null and nothing was wrapped yet, so the flag is false and
    // the result is null.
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
    // Lock-free fast path once the manager exists; the locked recheck stops duplicate creation
    // under a race.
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
    // Passes on the first attach; if a wrapper exists for a different activity, it throws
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
    // Wraps the superclass inflater per call rather than reusing componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects any dependencies into the Fragment before it is attached to an Activity / Context.
   */
  protected void inject() {
    if (!injected) {
      // Both onAttach overloads call inject, and this flag makes only the first reach the
      // component.
      injected = true;
      ((ShelfInjectorListener) generatedComponent()).onInject((PlaybackSpeedDialog) ActivityResolver.resolve(this));
    }
  }
}
