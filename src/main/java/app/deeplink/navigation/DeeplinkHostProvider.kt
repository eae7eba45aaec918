/*
 * Supplies the deeplink host from the deeplink_host string resource, read once at construction.
 */
package app.deeplink.navigation

import android.content.Context
import com.elnetec.R

class DeeplinkHostProvider(context: Context) : DeeplinkDomainProvider {
    override val host = context.getString(R.string.deeplink_host)
}
