/*
 * Creates the RefreshObservable behind the public refreshes extension for this layout.
 */
package app.ui.swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable

internal fun SwipeRefreshLayout.refreshesInternal(): Observable<Unit> {
    return RefreshObservable(this)
}
