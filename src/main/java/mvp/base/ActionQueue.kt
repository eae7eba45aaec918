package mvp.base

import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Presenter base that hands actions to its view: while a view is attached an action runs at once,
 * else it waits and runs, in order, when the next view attaches. Runs on the main thread.
 */
abstract class ActionQueue<V : MvpView> : MvpPresenter<V> {

    private val pendingActions = ArrayDeque<(V) -> Unit>()

    /** The attached view, null while none is attached. */
    protected var view: V? = null
        private set

    override fun attachView(view: V) {
        this.view = view
        while (pendingActions.isNotEmpty() && this.view === view) {
            pendingActions.removeFirst().invoke(view)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun detachView(retainInstance: Boolean) {
        detachView()
    }

    /** Drops the actions still waiting; no view gets them any more. */
    override fun destroy() {
        pendingActions.clear()
        view = null
    }

    fun enqueue(action: (V) -> Unit) {
        val attached = view
        if (attached != null) action(attached) else pendingActions.addLast(action)
    }
}
