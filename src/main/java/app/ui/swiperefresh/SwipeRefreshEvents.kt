/*
 * Public entry point giving a SwipeRefreshLayout an Observable of its refresh gestures.
 */
package app.ui.swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable

fun SwipeRefreshLayout.refreshes(): Observable<Unit> = this.refreshesInternal()
