/*
 * Contract through which the presenter pushes the club filter flag to its view.
 */
package com.elnetec.presentation.screen.main.home.screen.clubtoggle

import com.hannesdorfmann.mosby3.mvp.MvpView

interface ClubToggleView : MvpView {

    fun setClubFilterEnabled(enabled: Boolean)
}
