package app.browse

import com.elnetec.presentation.common.enums.ViewMode
import vb.d_2

/**
 * Adds callbacks that the presenter pushes once the view is attached.
 */
interface ProductListView<M> : d_2<M> {

    fun setOutdatedTracks(outdatedTracksSet: Set<@JvmSuppressWildcards String>)

    fun onDisplayModeChanged(displayMode: ViewMode)
}
