/*
 * Drives AppUpdaterImpl through Play's FakeAppUpdateManager and a recording Navigator whose
 * goToAppUpdate keeps the offered AppUpdateInfo and each update type in call order. It checks
 * which flow an update check opens for a given priority and staleness. It then follows a flexible
 * download through the fake manager while reading the progress published on OptionalFloatRelay.
 * Main-looper idling lets the fake manager's task results and install-state callbacks reach the
 * updater before each assertion.
 */
package app.update

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dialogs.Navigator
import app.optional.getOrNull
import app.state.OptionalStateRelay
import app.usecase.InAppUpdateChecker
import app.usecase.recorder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In-app update (Play's update manager, its test double here): an update of top priority opens the
 * immediate flow, a two-week-old version the flexible one, and the flexible download reports its
 * progress until it is downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    private val updateManager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
    private val opened = mutableListOf<Int>()
    private var offered: AppUpdateInfo? = null
    private val navigator = recorder<Navigator>().let { recording ->
        object : Navigator by recording {
            override fun goToAppUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
                offered = appUpdateInfo
                opened += updateType
            }
        }
    }
    private val updater = AppUpdaterImpl({ updateManager }, navigator, OptionalStateRelay.OptionalFloatRelay)

    private fun checkForUpdate() {
        InAppUpdateChecker(updater).getCompletable().blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun urgentUpdatesAreImmediateStaleOnesFlexibleWithTheirProgress() {
        updateManager.setUpdateAvailable(2200, AppUpdateType.IMMEDIATE)
        updateManager.setUpdatePriority(5)
        checkForUpdate()
        assertEquals(listOf(AppUpdateType.IMMEDIATE), opened)

        updateManager.setUpdateAvailable(2201, AppUpdateType.FLEXIBLE)
        updateManager.setUpdatePriority(0)
        checkForUpdate()
        assertEquals("a fresh version with no priority is not offered", 1, opened.size)
        // 14 days of staleness is enough to offer the flexible flow for the same version that was
        // not offered before.
        updateManager.setClientVersionStalenessDays(14)
        checkForUpdate()
        assertEquals(listOf(AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE), opened)

        val progress = mutableListOf<Float?>()
        // Progress values are collected from the relay's Optional, with an empty value stored as
        // null.
        OptionalStateRelay.OptionalFloatRelay.observe().subscribe { progress += it.getOrNull() }
        updater.registerInstallListener()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // offered is the flexible AppUpdateInfo from the last check, since goToAppUpdate
        // overwrites it each time.
        updater.startUpdateFlowForResult(offered!!, AppUpdateType.FLEXIBLE, activity, 1)
        updateManager.userAcceptsUpdate()
        updateManager.downloadStarts()
        updateManager.setTotalBytesToDownload(200)
        updateManager.setBytesDownloaded(50)
        shadowOf(Looper.getMainLooper()).idle()
        // 50 of 200 bytes gives 50 / 200 = 0.25 as the last published progress.
        assertEquals(0.25f, progress.last())
        updateManager.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        // On completion the progress is published as 1.
        assertEquals(1f, progress.last())
    }
}
