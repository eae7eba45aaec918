/*
 * View contract that adds the auto-play countdown and the resumed-flag updates.
 */
package app.sollavia

import app.browse.ProductListView

interface SollaViaView : ProductListView<SollaViaState> {

    fun updateAutoPlayState(resumed: Boolean)

    fun showTimeLeftAndProgress(timeLeftInSeconds: Int, progress: Float)
}
