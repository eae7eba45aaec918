/*
 * Turns a SearchView's query text into an RxJava stream that starts with the current query and
 * then emits each text change. Subscribing first checks for the main thread, then hands the
 * observer a listener that is also its disposable, and only then installs that listener on the
 * view. Disposing removes the listener, and submit events are never consumed.
 */
package beltatia

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

fun SearchView.queryTextChanges(): InitialValueObservable<CharSequence> {
    return QueryTextChangesObservable(this)
}

private class QueryTextChangesObservable(private val view: SearchView) : InitialValueObservable<CharSequence>() {

    override val initialValue: CharSequence
        get() = view.query

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = SearchViewQueryListener(view, observer)
        observer.onSubscribe(listener)
        // A SearchView holds one query listener, so this replaces any listener set before it.
        view.setOnQueryTextListener(listener)
    }

    private class SearchViewQueryListener(private val view: SearchView,
                                          private val observer: Observer<in CharSequence>)
        : MainThreadDisposable(), SearchView.OnQueryTextListener {

        override fun onDispose() {
            view.setOnQueryTextListener(null)
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false lets the SearchView run its own submit handling.
            return false
        }

        // Emits every text change while the subscription is alive
        override fun onQueryTextChange(s: String): Boolean {
            if (!isDisposed) {
                observer.onNext(s)
                return true
            }
            return false
        }
    }
}
