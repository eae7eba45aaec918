package com.elnetec.presentation.common.base.view

import android.content.Context
import android.util.AttributeSet
import com.hannesdorfmann.mosby3.mvp.layout.MvpRelativeLayout
import disposables.DisposableMap
import io.reactivex.disposables.Disposable
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable
import app.rx.disposables.SubscriptionManager

abstract class BaseMvpViewGroup<V: MvpView, P: MvpPresenter<V>> : MvpRelativeLayout<V, P>, SubscriptionManager {


    override val disposablesMap = DisposableMap<String, Disposable>()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation runs in this constructor body before subclass field initializers, so
        // getLayoutRes() must not depend on subclass fields.
        inflate(context, getLayoutRes(), this)
    }

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) = observable.subscribeObservable(onNext)

    /**
     * Returns layout resource id for a XML layout file. This layout will be layout for
     * this compound view.
     *
     * @return layout resource id like R.layout.merge_my_compound_view
     */
    protected abstract fun getLayoutRes(): Int

    override fun disposeAll() = super.disposeAll()

    override fun onDetachedFromWindow() {
        // Subscriptions are cancelled whenever the view detaches, before the base detach runs;
        // reattaching does not restore them.
        disposeAll()
        super.onDetachedFromWindow()
    }
}
