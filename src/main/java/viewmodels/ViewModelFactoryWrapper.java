/*
 * Static helpers that pass the owner's own factory to DefaultViewModelFactories and return what it
 * builds, for the owner to expose as its default factory.
 */
package viewmodels;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The default view-model factory of a Hilt activity or fragment: Hilt's factory around it. */
public final class ViewModelFactoryWrapper {
  /**
   * Only static methods, so no instances.
   */
  private ViewModelFactoryWrapper() {}

  public static ViewModelProvider.Factory wrap(
      ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
  }

  public static ViewModelProvider.Factory wrap(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }

  /**
   * Same as the fragment overload of wrap; the Fragment parameter type picks that overload at
   * compile time.
   */
  public static ViewModelProvider.Factory wrapFactory(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return wrap(fragment, delegateFactory);
  }
}
