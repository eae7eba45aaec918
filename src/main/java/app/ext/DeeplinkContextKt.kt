package app.ext

import app.platform.FeatureFlags
import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.presentation.screen.main.MainActivity

// Extractors

fun MainActivity.deeplinkContext(): DeeplinkContext? {
    val deeplinkFromExtras = intent.extras?.getString("deeplink")
    val deeplinkFromData = intent.data?.toString()
    val deepLinkToHandle = intent.extras?.getString("MA_DEEPLINK_TO_HANDLE")
    // Precedence is the "deeplink" extra, then the intent data, then MA_DEEPLINK_TO_HANDLE. The
    // third flag only reflects whether the intent has data.
    val deeplink = deeplinkFromExtras ?: deeplinkFromData ?: deepLinkToHandle

    return when {
        deeplink != null -> DeeplinkContext(
            deeplink,
            intent.extras?.getBoolean("AS_APP_SHORTCUT_DEEPLINK") ?: false,
            deeplinkFromData != null
        )
        else -> FeatureFlags.instance.stringValue?.let {
            DeeplinkContext(
                it,
                false,
                false
            )
        }
    }
}
