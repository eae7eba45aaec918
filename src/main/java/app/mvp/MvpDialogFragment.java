/*
 * Runs a Mosby presenter inside an AppCompat dialog fragment. The delegate is built on first use,
 * and every lifecycle callback passes through to it.
 */
package app.mvp;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import delegate.FragmentMvpDelegateImpl;

/**
 * AndroidX dialog fragment that hands its MVP lifecycle to a fragment delegate, always after the
 * superclass handler has run.
 */
public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatDialogFragment
    implements MvpDelegateCallback<V, P>, MvpView {
  /**
   * Stays null until getMvpDelegate is first called; the callbacks never read it directly.
   */
  protected FragmentMvpDelegate<V, P> mvpDelegate;
  /** Null until onCreate. */
  protected P presenter;

  protected FragmentMvpDelegate<V, P> getMvpDelegate() {
    if (mvpDelegate == null) {
      // The fragment is passed twice, as the fragment and as the callback that provides the view
      // and the presenter; the two booleans are passed through unchanged.
      mvpDelegate = new FragmentMvpDelegateImpl<>(this, this, true, true);
    }
    return mvpDelegate;
  }

  @Override
  public V getMvpView() {
    // An unchecked cast that holds only if the subclass implements V.
    return (V) this;
  }

  @Override
  public P getPresenter() {
    return presenter;
  }

  @Override
  public void setPresenter(P presenter) {
    // The delegate sets and reads the presenter through these MvpDelegateCallback methods.
    this.presenter = presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The first lifecycle call normally builds the delegate, right after the superclass onCreate.
    getMvpDelegate().onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getMvpDelegate().onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    getMvpDelegate().onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    getMvpDelegate().onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getMvpDelegate().onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getMvpDelegate().onDestroy();
  }
}
