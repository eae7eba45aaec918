/*
 * Base for a frame-layout custom view that is both a Mosby MVP view and an LceView taking data of
 * type M, and that keeps its own Rx subscriptions by tag. Its layout is inflated into the view
 * itself during construction. Subclasses supply layoutRes and setData. Subscriptions still held
 * are cleared when the view is detached from its window.
 */
package com.elnetec.presentation.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import disposables.DisposableMap
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.mvp.lce.LceView
import app.rx.disposables.SubscriptionManager
import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

abstract class BaseDataView<V : LceView<M>, M : Any, P : MvpPresenter<V>> constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) :
    MvpFrameLayout<V, P>(context, attrs, defStyleAttr), LceView<M>, SubscriptionManager {

    override val disposablesMap = DisposableMap<String, Disposable>()

    protected abstract val layoutRes: Int

    init {
        // This runs in the base constructor, before subclass initializers, so the layoutRes
        // override must produce its value without relying on subclass fields.
        View.inflate(context, layoutRes, this)
    }

    abstract override fun setData(data: M)

    override fun <T : Any> subscribeSingleSuccess(observable: Observable<T>, onNext: (T) -> Unit) =
        super.subscribeSingleSuccess(observable, onNext)

    override fun clearSubscriptions() = super.clearSubscriptions()

    override fun releaseSubscription(tag: String) = super.releaseSubscription(tag)

    override fun onDetachedFromWindow() {
        clearSubscriptions()
        super.onDetachedFromWindow()
    }
}
