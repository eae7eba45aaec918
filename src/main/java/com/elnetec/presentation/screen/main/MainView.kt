/*
 * Lists the screen updates MainPresenter can call on the main screen. MainActivity implements
 * them. Badge indexes refer to positions in the list given to showMenuSections.
 */
package com.elnetec.presentation.screen.main

import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.presentation.common.enums.OfflineNotice
import app.host.HostContract

interface MainView : HostContract {

    fun showMenuSections(menuSections: List<MenuSection>)

    fun setMenuBadge(index: Int, notificationCount: Int)

    fun showDravaTec(hideMiniPlayer: Boolean)

    fun setDravaTecVisible(isActive: Boolean)

    fun showConnectionState(offlineNotice: OfflineNotice?)

    fun setMaintenanceVisible(isServiceMaintenanceOngoing: Boolean)

    fun showDeeplink(deeplinkContext: DeeplinkContext)
}
