/*
 * Builds PendingIntents that reopen MainActivity or broadcast a stop-playback action, using flag
 * sets chosen once by platform level. PendingIntents.create wraps a Context in a factory whose
 * methods read the shared flag values.
 */
package app.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.elnetec.presentation.screen.main.MainActivity

object PendingIntents {

  /**
   * FLAG_IMMUTABLE is only available from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
   */
  val updateCurrentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
  } else {
    PendingIntent.FLAG_UPDATE_CURRENT
  }

  val cancelCurrentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
  } else {
    PendingIntent.FLAG_CANCEL_CURRENT
  }

  val mutableFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
  } else {
    PendingIntent.FLAG_ONE_SHOT
  }

  fun create(context: Context) = PendingIntentFactory(context)

  class PendingIntentFactory(private val context: Context) {

    fun mainActivityPendingIntent(uri: Uri? = null): PendingIntent {
      val intent = Intent(context, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
      intent.data = uri
      // Request code 0 with UPDATE_CURRENT means calls with the same uri share one PendingIntent
      // and refresh it, while a different uri gives a separate one, because data is part of intent
      // matching.
      return PendingIntent.getActivity(context, 0, intent, updateCurrentFlags)
    }

    fun stopPlaybackPendingIntent(): PendingIntent {
      val intent = Intent("STOP_PLAYBACK_ACTION")
      // CANCEL_CURRENT invalidates any earlier stop-playback PendingIntent before the new one is
      // created.
      return PendingIntent.getBroadcast(context, 0, intent, cancelCurrentFlags)
    }

  }
}
