/*
 * MvpLceView contract that adds outdated-track updates and display-mode change callbacks.
 */
package app.browse

import com.elnetec.presentation.common.enums.ViewMode
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView

interface ProductListView<M> : MvpLceView<M> {

    fun setOutdatedTracks(outdatedTracksSet: Set<@JvmSuppressWildcards String>)

    fun onDisplayModeChanged(displayMode: ViewMode)
}
