package delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

/**
 * The MVP lifecycle of an AndroidX fragment: the presenter is created once in onCreate, gets the
 * view while the fragment's view exists and is destroyed with the fragment. A fragment on the back
 * stack keeps its instance, and so its presenter (only its view is destroyed); the presenter is not
 * kept across a recreated activity.
 */
public class FragmentMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>>
    implements FragmentMvpDelegate<V, P> {

  private final Fragment fragment;
  private final MvpDelegateCallback<V, P> delegateCallback;

  public FragmentMvpDelegateImpl(
      Fragment fragment,
      MvpDelegateCallback<V, P> delegateCallback,
      boolean keepPresenterDuringScreenOrientationChange,
      boolean keepPresenterOnBackstack) {
    if (fragment == null) {
      throw new NullPointerException("Fragment is null!");
    }
    if (delegateCallback == null) {
      throw new NullPointerException("MvpDelegateCallback is null!");
    }
    this.fragment = fragment;
    this.delegateCallback = delegateCallback;
  }

  private P getPresenter() {
    P presenter = delegateCallback.getPresenter();
    if (presenter == null) {
      throw new NullPointerException("Presenter returned from getPresenter() is null");
    }
    return presenter;
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (delegateCallback.getPresenter() == null) {
      P presenter = delegateCallback.createPresenter();
      if (presenter == null) {
        throw new NullPointerException(
            "Presenter returned from createPresenter() is null. Fragment is " + fragment);
      }
      delegateCallback.setPresenter(presenter);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    getPresenter().attachView(delegateCallback.getMvpView());
  }

  @Override
  public void onDestroyView() {
    getPresenter().detachView();
  }

  @Override
  public void onDestroy() {
    getPresenter().destroy();
  }

  @Override
  public void onPause() {}

  @Override
  public void onResume() {}

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onActivityCreated(Bundle bundle) {}

  @Override
  public void onAttach(Activity activity) {}

  @Override
  public void onDetach() {}

  @Override
  public void onSaveInstanceState(Bundle outState) {}
}
