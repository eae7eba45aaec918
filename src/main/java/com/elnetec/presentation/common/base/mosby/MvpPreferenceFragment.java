/*
 * A PreferenceFragmentCompat base for Mosby MVP: each overridden lifecycle callback runs the
 * fragment's own version first and then passes any arguments to a FragmentMvpDelegateImpl that
 * getMvpDelegate() builds on first use. This fragment serves as both the MVP view and the delegate
 * callback, supplying itself from getMvpView and holding the presenter in a field through
 * getPresenter and setPresenter.
 */
package com.elnetec.presentation.common.base.mosby;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;

import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MvpPreferenceFragment<V extends MvpView, P extends MvpPresenter<V>> extends PreferenceFragmentCompat implements MvpDelegateCallback<V, P>, MvpView {
  /**
   * Null until getMvpDelegate() first runs, so read it through that method.
   */
  protected FragmentMvpDelegate<V, P> mvpDelegate;
  /**
   * Stays null until setPresenter is called.
   */
  protected P presenter;

  protected FragmentMvpDelegate<V, P> getMvpDelegate() {
    if (mvpDelegate == null) {
      // Built lazily so whichever lifecycle callback comes first finds a delegate; the fragment is
      // passed as both callback and view.
      mvpDelegate = new FragmentMvpDelegateImpl<>(this, this, true, true);
    }

    return this.mvpDelegate;
  }

  @Override
  public V getMvpView() {
    // Unchecked cast that holds only if the concrete subclass implements V.
    return (V) this;
  }

  @Override
  public P getPresenter() {
    return this.presenter;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.getMvpDelegate().onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.getMvpDelegate().onAttach(activity);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.getMvpDelegate().onCreate(bundle);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.getMvpDelegate().onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.getMvpDelegate().onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.getMvpDelegate().onDetach();
  }

  @Override
  public void onPause() {
    super.onPause();
    this.getMvpDelegate().onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.getMvpDelegate().onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The delegate gets the Bundle after the fragment has written its own state into it.
    this.getMvpDelegate().onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    this.getMvpDelegate().onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    this.getMvpDelegate().onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.getMvpDelegate().onViewCreated(view, savedInstanceState);
  }

  @Override
  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }
}
