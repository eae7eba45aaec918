/*
 * Declares the calls PlayerPresenter makes to update title, cover and favourite state.
 */
package com.elnetec.presentation.screen.player

import app.host.HostContract

interface PlayerView : HostContract {
    fun showCover(coverImgUrl: String)
    fun showTitle(text: String)
    fun setFavourite(isFavourite: Boolean)
}
