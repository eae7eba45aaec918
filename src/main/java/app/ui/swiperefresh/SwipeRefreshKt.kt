package app.ui.swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import io.reactivex.Observable

/** The pull-to-refresh gestures of the layout (rxbinding's refreshes()). */
fun SwipeRefreshLayout.refreshEvents(): Observable<Unit> = refreshes()
