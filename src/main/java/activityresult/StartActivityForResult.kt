/*
 * Pass-through contract: the caller's Intent is launched unchanged, and the result code and
 * returned Intent are wrapped as an ActivityResult without inspection.
 */
package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    companion object
}
