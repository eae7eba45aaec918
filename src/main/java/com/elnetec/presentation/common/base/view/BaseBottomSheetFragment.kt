package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.args.FragmentArgsHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import diagnostics.ErrorReporter
import disposables.DisposableMap
import app.ext.setupBottomSheetDialog
import io.reactivex.disposables.Disposable
import logging.Logger
import io.reactivex.Observable
import app.rx.disposables.SubscriptionManager
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetFragment<A : Parcelable> : BottomSheetDialogFragment(),
    FragmentArgsHolder<A>, SubscriptionManager {

    /**
     * Private and only read here; subclasses choose the starting state by overriding isExpanded.
     */
    private var expanded = false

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

    open val isExpanded: Boolean
        get() = expanded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of binding becomes this fragment's view, so it must be the binding of this
        // sheet's layout.
        return binding.root
    }

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet is configured before super.onViewCreated(), with isExpanded choosing its
        // starting state.
        setupBottomSheetDialog(view, expandedOnOpen = isExpanded)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing after the host has saved its state throws IllegalStateException; it is
            // reported and the dialog is simply not shown instead of crashing the app.
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            ErrorReporter.recordError(ex, this.javaClass.simpleName + " show() finished with error")
            // Logs only when at least one logging tree is installed.
            if (Logger.treeCount() > 0) {
                Logger.d(ex, this.javaClass.simpleName + " show() finished with error")
            }
        }
    }

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) = observable.subscribeObservable(onNext)

    override fun disposeAll() = super.disposeAll()

    open fun getParcelable(): A = lazyParcelable.value

    abstract val binding: ViewBinding
}
