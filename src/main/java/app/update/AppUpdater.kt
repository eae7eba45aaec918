/*
 * Contract for checking for, starting, tracking and finishing an in-app update through the Play
 * Core update API.
 */
package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

interface AppUpdater {

    fun checkForUpdate()

    fun completeUpdate()

    fun registerInstallListener()

    fun startUpdateFlowForResult(
            appUpdateInfo: AppUpdateInfo,
            @AppUpdateType appUpdateType: Int,
            activity: Activity,
            requestCode: Int
    )

}
