package app.playerdetails

import mvp.view.LceView

/**
 * setData receives both fresh loads and favourite-state updates.
 */
interface PlayerDetailsView : LceView<PlayerDetailsPresModel>
