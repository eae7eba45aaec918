/*
 * Reports whether Google Play services can be used, by mapping the result code from
 * GoogleApiAvailability to a boolean. Only SUCCESS counts as available. Four known problem codes
 * also write a debug log, and every other code returns false silently.
 */
package billing.subscription

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import timber.log.Timber

class GooglePlayAvailability(
    private val context: Context,
    private val googlePlayAvailability: GoogleApiAvailability
) : GoogleServicesAvailabilityProvider {

    override fun isAvailable(): Boolean {
        return when (val availability = googlePlayAvailability.isGooglePlayServicesAvailable(context)) {
            ConnectionResult.SUCCESS -> true
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
            ConnectionResult.SERVICE_DISABLED,
            ConnectionResult.SERVICE_INVALID -> {
                val logger = Timber.Forest
                // The check on planted Timber trees skips building the log message when no logger
                // would receive it.
                if (logger.treeCount > 0) {
                    logger.d("Play services problem! Code: $availability")
                }
                false
            }
            else -> false
        }
    }
}
