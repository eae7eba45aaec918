package app.di

import com.elnetec.AppFlavor
import app.platform.FeatureFlags

object ApiUrlModule {

    /**
     * System property that, when set, is the API's base URL (ending in "/"): a run or a test points
     * the app at an API on this machine with it.
     */
    const val API_URL_PROPERTY = "app.apiUrl"

    fun buildApiUrl(appFlavor: AppFlavor): String {
        System.getProperty(API_URL_PROPERTY)?.let { return it }
        val devDomain = if (FeatureFlags.isDevApi) "devhost.example" else "apphost.example"
        return "https://${appFlavor.apiSubdomain}.$devDomain/v2/"
    }
}
