package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.args.FragmentArgsHolder
import app.mvp.MvpDialogFragment
import app.rx.disposables.SubscriptionManager
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import disposables.DisposableMap
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Base of the plain MVP dialogs (the registration banner, the subscription-detected dialog): a
 * dialog fragment with a Mosby presenter that shows layoutRes; its argument comes through
 * getParcelable(), and its subscriptions end when it is destroyed.
 */
abstract class BaseMvpDialog<A : Parcelable, V : MvpView, P : MvpPresenter<V>>(@LayoutRes private val layoutRes: Int) :
    MvpDialogFragment<V, P>(), FragmentArgsHolder<A>, SubscriptionManager {

    override val disposablesMap = DisposableMap<String, Disposable>()

    private val lazyParcelable: Lazy<A> = lazy { createParcelable()!! }

    open fun createParcelable(): A? = getFragmentArgs<A>()

    open fun getParcelable(): A = lazyParcelable.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(observable: Observable<T>, onNext: (T) -> Unit) = observable.subscribeObservable(onNext)
}
