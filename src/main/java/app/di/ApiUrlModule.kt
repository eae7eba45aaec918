package app.di

import com.elnetec.AppFlavor
import app.platform.FeatureFlags

object ApiUrlModule {

    fun buildApiUrl(appFlavor: AppFlavor): String {
        val devDomain = if (FeatureFlags.isDevApi) "devhost.example" else "apphost.example"
        return "https://${appFlavor.apiSubdomain}.$devDomain/v2/"
    }
}
