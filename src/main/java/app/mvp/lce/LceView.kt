package app.mvp.lce

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView

/** A view that shows loading, content (data of type M) or error (Mosby's). */
typealias LceView<M> = MvpLceView<M>
