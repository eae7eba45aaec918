/*
 * Base fragment for MVP screens that inflates a layout passed to its constructor, reads its
 * Parcelable arguments lazily and sets up its view as a bottom-sheet dialog. Subscriptions are
 * kept by tag and cleared only when the fragment itself is destroyed.
 */
package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.args.FragmentArgsHolder
import disposables.DisposableMap
import app.ext.setupBottomSheetDialog
import app.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.rx.disposables.SubscriptionManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

abstract class BaseMvpFragment<A : Parcelable, V : MvpView, P : MvpPresenter<V>> constructor(@LayoutRes private val layoutResId: Int) :
    MvpFragment<V, P>(),
    FragmentArgsHolder<A>, SubscriptionManager {

    override val disposablesMap = DisposableMap<String, Disposable>()
    /**
     * Kotlin's lazy calls createParcelableArgument on the first read of parcelableArgument and
     * caches the result; if that returns null, !! throws at that read and nothing is cached.
     */
    private val argumentsLazy = lazy { createParcelableArgument()!! }
    override fun createParcelableArgument(): A? = super.createParcelableArgument()

    override val parcelableArgument: A by argumentsLazy

    override fun <T : Any> subscribeSingleSuccess(observable: Observable<T>, onNext: (T) -> Unit) =
        super.subscribeSingleSuccess(observable, onNext)

    override fun clearSubscriptions() = super.clearSubscriptions()
    override fun releaseSubscription(tag: String) = super.releaseSubscription(tag)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView: View = inflater.inflate(layoutResId, container, false)
        return rootView
    }

    override fun onDestroy() {
        // This is onDestroy, not onDestroyView, so subscriptions outlive a view that is destroyed
        // and recreated while the fragment stays.
        clearSubscriptions()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupBottomSheetDialog(view)
        super.onViewCreated(view, savedInstanceState)
    }
}
