/*
 * Stores the club filter flag in the injected PlayerState and pushes it to the view on request.
 * The enable and disable methods log the change and write the flag without touching the view;
 * refreshView reads it back and hands setClubFilterEnabled to enqueue.
 */
package com.elnetec.presentation.screen.main.home.screen.clubtoggle

import timber.log.Timber
import app.player.PlayerState
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView

class ClubTogglePresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val appPrefs: PlayerState
) : RxBasePresenter<ClubToggleView>(sp) {

    fun refreshView() {
        // Only log when an output is registered
        if (Timber.treeCount > 0) {
            Timber.d("loadData")
        }
        enqueue { view ->
            view.setClubFilterEnabled(appPrefs.isClubFilterEnabled())
        }
    }

    fun disableClubFilter() {
        appTracker.logClubFiltrationChange(false)
        appPrefs.setClubFilterEnabled(false)
    }

    fun enableClubFilter() {
        appTracker.logClubFiltrationChange(true)
        appPrefs.setClubFilterEnabled(true)
    }
}
