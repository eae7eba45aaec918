/*
 * Turns SwipeRefreshLayout refresh gestures into an Observable that emits Unit for each pull. Each
 * subscription installs a listener that also serves as the observer's disposable. Disposing it
 * clears the layout's refresh listener.
 */
package app.ui.swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class RefreshObservable(
    private val view: SwipeRefreshLayout,
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread, the observer is told of the error and nothing is registered.
        if (!checkMainThread(observer)) {
            return
        }

        val listener = RefreshListener(view, observer)
        observer.onSubscribe(listener)
        view.setOnRefreshListener(listener)
    }

    private class RefreshListener(
        private val view: SwipeRefreshLayout,
        private val observer: Observer<in Unit>,
    ) : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            // Guards against a refresh that arrives after disposal.
            if (!isDisposed) observer.onNext(Unit)
        }

        override fun onDispose() {
            view.setOnRefreshListener(null)
        }
    }
}
