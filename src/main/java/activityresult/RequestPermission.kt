/*
 * Contract for a single runtime permission: it answers true at once when the permission is already
 * granted, otherwise launches the request and reads the returned grant results as a Boolean.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import activityresult.b_2

class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        // Builds the permission request intent for a single permission
        return b_2.a.a(arrayOf(input))
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        // Only a granted permission gives a synchronous result; a denied one returns null, so the
        // caller launches the request instead of receiving false.
        val result = ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED
        if (result) {
            return SynchronousResult(true)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
