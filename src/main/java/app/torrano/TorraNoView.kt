/*
 * Marker view type for the kids account steps; it adds nothing to MvpView.
 */
package app.torrano

import com.hannesdorfmann.mosby3.mvp.MvpView

interface TorraNoView : MvpView
