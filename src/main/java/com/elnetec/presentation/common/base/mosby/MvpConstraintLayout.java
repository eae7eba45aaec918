/*
 * Window attach and detach plus instance-state save and restore are forwarded to a
 * ViewGroupMvpDelegateImpl, built on first use with this layout as both view and callback. The
 * layout exposes the presenter to the delegate through the callback's getPresenter and
 * setPresenter, supplies itself from getMvpView, and offers superOnSaveInstanceState and
 * superOnRestoreInstanceState as the way back to ConstraintLayout's own state handling.
 */
package com.elnetec.presentation.common.base.mosby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hannesdorfmann.mosby3.mvp.delegate.ViewGroupDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.delegate.ViewGroupMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ViewGroupMvpDelegateImpl;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * ConstraintLayout that hands its MVP lifecycle to a view group delegate.
 */
public abstract class MvpConstraintLayout<V extends MvpView, P extends MvpPresenter<V>> extends ConstraintLayout implements MvpView, ViewGroupDelegateCallback<V, P> {
  protected P presenter;
  /**
   * Null until getMvpDelegate() first runs, so read it through that method.
   */
  protected ViewGroupMvpDelegate<V, P> mvpDelegate;

  public MvpConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MvpConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void superOnRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
  }

  protected ViewGroupMvpDelegate<V, P> getMvpDelegate() {
    if (mvpDelegate == null) {
      // The true flag asks the delegate to keep the presenter across screen orientation changes.
      mvpDelegate = new ViewGroupMvpDelegateImpl<>(this, this, true);
    }

    return mvpDelegate;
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
  public final Parcelable superOnSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Super runs first, so the delegate acts on a view that is already attached.
    this.getMvpDelegate().onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.getMvpDelegate().onDetachedFromWindow();
  }

  @SuppressLint("MissingSuperCall")
  //The delegate calls back superOnRestoreInstanceState(Parcelable), which calls super.onRestoreInstanceState(Parcelable)
  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    this.getMvpDelegate().onRestoreInstanceState(state);
  }

  @SuppressLint("MissingSuperCall")
  //The delegate calls back superOnSaveInstanceState(), which calls super.onSaveInstanceState()
  @Override
  protected Parcelable onSaveInstanceState() {
    return this.getMvpDelegate().onSaveInstanceState();
  }

  @Override
  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }
}
