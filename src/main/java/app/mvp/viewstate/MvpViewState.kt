package app.mvp.viewstate

import com.hannesdorfmann.mosby3.mvp.viewstate.lce.LceViewState
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.data.RetainingLceViewState

/** The view state of a loading-content-error screen (Mosby's), kept by [MvpViewStateFragment]. */
typealias MvpViewState<M, V> = LceViewState<M, V>

/** The view state that keeps the shown data in memory (Mosby's). */
typealias DefaultPresenterFactory<M, V> = RetainingLceViewState<M, V>
