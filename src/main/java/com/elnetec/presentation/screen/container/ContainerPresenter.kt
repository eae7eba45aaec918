/*
 * Shows the screen that the activity was launched for, through MainScreenView. It does so only
 * when the host reports a fresh start, not a restore from saved state.
 */
package com.elnetec.presentation.screen.container

import android.os.Parcelable
import app.notification.base.SchedulersProvider
import com.elnetec.presentation.common.enums.ScreenId
import app.dialogs.MainScreenView
import app.host.HostPresenter
import app.host.HostContract

class ContainerPresenter(
    sp: SchedulersProvider,
    private val fragmentNavigator: MainScreenView,
) : HostPresenter<HostContract>(sp) {

    fun navigateIfFresh(restored: Boolean, fragmentType: ScreenId, fragmentArgs: Parcelable) {
        if (!restored) {
            fragmentNavigator.showScreen(fragmentType, fragmentArgs)
        }
    }
}
