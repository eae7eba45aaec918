/*
 * Supplies the Cast framework's configuration. The receiver application id is read from a string
 * resource, and tapping the media notification opens PlayerActivity. A saved session is resumed,
 * and the reconnection service is enabled. No session providers are added beyond the Cast options
 * built here.
 */
package com.elnetec.domain.feature.cast

import android.content.Context
import com.elnetec.R
import com.elnetec.presentation.screen.player.PlayerActivity
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(PlayerActivity::class.java.name)
            .build()
        val castMediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()
        val appId = context.getString(R.string.cast_app_id)
        return CastOptions.Builder()
            .setReceiverApplicationId(appId)
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .setCastMediaOptions(castMediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the framework's own Cast provider.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

}
