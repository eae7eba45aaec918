/*
 * Gives RecyclerView adapters their own DisposableMap for SubscriptionManager and calls disposeAll
 * after the adapter is detached from its RecyclerView.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.rx.disposables.SubscriptionManager
import io.reactivex.disposables.Disposable
import disposables.DisposableMap

abstract class DisposableAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>(),
    SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposeAll()
    }
}
