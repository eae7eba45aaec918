package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.rx.disposables.SubscriptionManager
import io.reactivex.disposables.b_2
import vd.e_2

abstract class DisposableAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>(),
    SubscriptionManager {

    override val disposablesMap: e_2<String, b_2> = e_2()

    /**
     * Releases every subscription that the view holders made while bound.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposeAll()
    }
}
