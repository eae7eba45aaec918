/*
 * LCE view contract for the player details model.
 */
package app.playerdetails

import app.mvp.lce.LceView

interface PlayerDetailsView : LceView<PlayerDetailsPresModel>
