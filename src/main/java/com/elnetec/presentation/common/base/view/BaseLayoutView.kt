/*
 * Base for a ConstraintLayout-backed custom MVP view that keeps its own Rx subscriptions by tag.
 * It inflates its layout into itself during construction and clears its subscriptions when
 * detached from the window. The flow matches BaseDataView but without the LceView data contract.
 */
package com.elnetec.presentation.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import disposables.DisposableMap
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.rx.disposables.SubscriptionManager
import com.elnetec.presentation.common.base.mosby.MvpConstraintLayout
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

abstract class BaseLayoutView<V : MvpView, P : MvpPresenter<V>> constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) :
    MvpConstraintLayout<V, P>(context, attrs, defStyleAttr), SubscriptionManager {

    override val disposablesMap = DisposableMap<String, Disposable>()

    protected abstract val layoutRes: Int

    init {
        // Read during the base constructor, before subclass initializers run, so the layoutRes
        // override cannot depend on subclass fields.
        View.inflate(context, layoutRes, this)
    }

    override fun <T : Any> subscribeSingleSuccess(observable: Observable<T>, onNext: (T) -> Unit) =
        super.subscribeSingleSuccess(observable, onNext)

    override fun clearSubscriptions() = super.clearSubscriptions()

    override fun releaseSubscription(tag: String) = super.releaseSubscription(tag)

    override fun onDetachedFromWindow() {
        clearSubscriptions()
        super.onDetachedFromWindow()
    }
}
