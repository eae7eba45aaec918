/*
 * Forwards each activity lifecycle callback to a Mosby delegate, always after the
 * AppCompatActivity handler has run. The delegate is built on first use and gets this activity as
 * both host and callback. It reaches the presenter field through getPresenter and setPresenter,
 * and the view through getMvpView. Subclasses share the presenter field with the delegate and must
 * implement V themselves.
 */
package app.mvp;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

/**
 * AndroidX activity that hands its MVP lifecycle to Mosby's activity delegate: the presenter is
 * created and gets the view in onCreate, and loses it in onDestroy.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>>
    extends AppCompatActivity implements MvpView, MvpDelegateCallback<V, P> {
  protected ActivityMvpDelegate<V, P> mvpDelegate;
  /**
   * Null until the delegate sets it during onCreate; reading it earlier gives null.
   */
  protected P presenter;

  /** Built on the first lifecycle call and reused for the activity's lifetime. */
  protected ActivityMvpDelegate<V, P> getMvpDelegate() {
    if (mvpDelegate == null) {
      // The true flag asks the delegate to keep the presenter instance across configuration
      // changes.
      mvpDelegate = new ActivityMvpDelegateImpl<>(this, this, true);
    }
    return mvpDelegate;
  }

  @Override
  public V getMvpView() {
    // Unchecked cast: a subclass must itself implement V.
    return (V) this;
  }

  @Override
  public P getPresenter() {
    return presenter;
  }

  @Override
  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Super runs first, so the delegate creates the presenter and attaches the view only after the
    // activity's own creation is done.
    getMvpDelegate().onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    getMvpDelegate().onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Called after super, so the delegate adds its state to the bundle the activity has already
    // filled.
    getMvpDelegate().onSaveInstanceState(outState);
  }

  @Override
  protected void onPause() {
    super.onPause();
    getMvpDelegate().onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getMvpDelegate().onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    getMvpDelegate().onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    getMvpDelegate().onStop();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    getMvpDelegate().onRestart();
  }

  @Override
  public void onContentChanged() {
    super.onContentChanged();
    getMvpDelegate().onContentChanged();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    getMvpDelegate().onPostCreate(savedInstanceState);
  }
}
