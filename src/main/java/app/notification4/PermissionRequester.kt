/*
 * A single entry point for asking an activity for one permission.
 */
package app.notification4

import androidx.activity.ComponentActivity

interface PermissionRequester {
    fun requestPermission(activity: ComponentActivity)
}
