/*
 * Asks for the notification-posting permission and stores the outcome through PlayerState. If the
 * permission is already held, it is recorded as granted. If the system says a rationale should be
 * shown, it is treated as a denial: the flag is stored as false and a snack offers to open the app
 * settings. Otherwise, on Android 13 and up, a one-shot launcher asks the user and routes the
 * answer to onPermissionResult. Below Android 13, when neither of the earlier checks matches,
 * nothing happens. With the debug flag on, a title naming the branch taken is shown.
 */
package app.notification4

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.elnetec.presentation.common.base.host.enums.SnackType
import app.platform.FeatureFlags
import app.navigation.Navigator
import timber.log.Timber
import app.dialogs.HostView
import app.player.PlayerState

class PostNotificationsPermission(
    private val dialogNavigator: HostView,
    private val appPrefs: PlayerState
) : PermissionRequester {

    private fun onPermissionResult(activity: ComponentActivity, isGranted: Boolean) {
        if (isGranted) {
            handlePermissionGranted()
            appPrefs.setPostNotificationsPermissionGranted(true)
        } else {
            handlePermissionDenied(activity)
        }
    }

    private fun handlePermissionDenied(activity: ComponentActivity) {
        // The log call is skipped when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("POST_NOTIFICATIONS permission denied")
        }
        appPrefs.setPostNotificationsPermissionGranted(false)
        // The snack's action opens the app settings screen built by Navigator from this activity.
        dialogNavigator.showSnack(
            SnackType.PERMISSION_REQUIRED_POST_NOTIFICATIONS
        ) { activity.startActivity(Navigator.create(activity).appSettingsIntent()) }
        if (FeatureFlags.isDebugEnabled()) {
            dialogNavigator.showTitle("handlePermissionDenied")
        }
    }

    private fun handlePermissionGranted() {
        if (Timber.treeCount > 0) {
            Timber.d("POST_NOTIFICATIONS permission granted")
        }
        appPrefs.setPostNotificationsPermissionGranted(true)
        if (FeatureFlags.isDebugEnabled()) {
            dialogNavigator.showTitle("handlePermissionGranted")
        }
    }

    override fun requestPermission(activity: ComponentActivity) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            handlePermissionGranted()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // No system dialog is shown in this branch, only the settings snack.
            handlePermissionDenied(activity)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Timber.treeCount > 0) {
                Timber
                    .d("POST_NOTIFICATIONS requesting permissions through launcher")
            }
            // Declared first as a nullable var so the result callback can refer to the launcher
            // and unregister it after one answer.
            var launcher: ActivityResultLauncher<String>? = null
            // Registering through activityResultRegistry with a fixed key, instead of
            // registerForActivityResult, lets this run outside the activity's early setup.
            launcher = activity.activityResultRegistry.register(
                "post_notifications_permission",
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                launcher?.unregister()
                onPermissionResult(activity, isGranted)
            }
            launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
