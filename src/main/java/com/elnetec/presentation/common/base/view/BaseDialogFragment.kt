package com.elnetec.presentation.common.base.view

import android.os.Parcelable
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.args.FragmentArgsHolder
import diagnostics.ErrorReporter
import disposables.DisposableMap
import io.reactivex.disposables.Disposable
import logging.Logger
import io.reactivex.Flowable
import io.reactivex.Observable
import app.rx.disposables.SubscriptionManager

abstract class BaseDialogFragment<A : Parcelable> : AppCompatDialogFragment(),
    FragmentArgsHolder<A>, SubscriptionManager {

    /**
     * Built once on the first getParcelable() call; a null from createParcelable() throws
     * NullPointerException there.
     */
    private val lazyParcelable: Lazy<A> = lazy { createParcelable()!! }

    override val disposablesMap = DisposableMap<String, Disposable>()

    /**
     * Supplies the initialization parameters: think of [Parcelable] as of constructor parameters.
     * By default they are read from the fragment arguments. Must not return null.
     */
    open fun createParcelable(): A? {
        return getFragmentArgs<A>()
    }

    override fun onDestroy() {
        // Subscriptions are cancelled before super.onDestroy(), so none of them deliver during
        // teardown.
        disposeAll()
        super.onDestroy()
    }

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(
        observable: Flowable<T>,
        onNext: ((T) -> Unit)
    ) = observable.subscribeFlowable(onNext)

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) = observable.subscribeObservable(onNext)

    override fun disposeAll() = super.disposeAll()

    open fun getParcelable(): A = lazyParcelable.value

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing after the host has saved its state throws IllegalStateException; it is
            // reported and the dialog is skipped rather than crashing.
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            ErrorReporter.recordError(ex, this.javaClass.simpleName + " show() finished with error")
            // Logs only when a logging tree is installed.
            if (Logger.treeCount() > 0) {
                Logger.d(ex, this.javaClass.simpleName + " show() finished with error")
            }
        }
    }
}
