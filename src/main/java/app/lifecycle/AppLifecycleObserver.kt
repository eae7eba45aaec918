/*
 * Declares the three app-level lifecycle callbacks, each taking a Context.
 */
package app.lifecycle

import android.content.Context

interface AppLifecycleObserver {
    fun onAppBackground(context: Context)
    fun onAppForeground(context: Context)
    fun onAppCreated(context: Context)
}
