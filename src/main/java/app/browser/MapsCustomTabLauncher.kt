/*
 * Opens a URL in a Custom Tab styled with the app's primary color. A fallback runs instead when no
 * Custom Tabs browser is found or the URL starts with a listed maps prefix.
 * resolveCustomTabsPackage picks the browser package and stores it in cachedPackage, and
 * canHandleIntent helps decide whether the default browser is preferred. openUrl is the only
 * public entry and asks for the package on every call, but the package manager is queried only
 * until a non-null package has been cached.
 */
package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.ext.getColorRes
import app.navigation.PendingIntents
import com.elnetec.R

object MapsCustomTabLauncher {
    /**
     * A URL starting with any of these prefixes goes to the fallback handler instead of a Custom
     * Tab.
     */
    private val mapsUrls = listOf("https://www.google.com/maps/", "https://www.google.com/maps/")

    /**
     * A null result is stored as null, so the lookup runs again on the next call until some
     * package is found.
     */
    private var cachedPackage: String? = null

    // Picks a browser package that supports Custom Tabs; the result is cached.
    private fun resolveCustomTabsPackage(context: Context, url: String): String? = cachedPackage
        ?: run {
            val packageManager = context.packageManager
            // Get default VIEW intent handler.
            val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val defaultViewHandlerInfo: ResolveInfo? =
                packageManager.resolveActivity(activityIntent, 0)
            // Null when no activity resolves as the default VIEW handler.
            val defaultViewHandlerPackageName: String? =
                if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null

            // Get all apps that can handle VIEW intents.
            val resolvedActivityList =
                packageManager.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs = ArrayList<String>()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                // A VIEW handler counts only if its own package also resolves a service for this
                // action.
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
            // and service calls.
            cachedPackage = if (packagesSupportingCustomTabs.size == 1) {
                // Selection order: a single candidate wins outright. Next comes the default
                // handler, if it supports Custom Tabs and canHandleIntent finds no specific
                // filter. Then the four fixed package names are tried in the listed order, and
                // finally null. Example: two candidates with the default among them and no
                // specific filter give the default.
                packagesSupportingCustomTabs[0]
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !canHandleIntent(context, activityIntent)
                && packagesSupportingCustomTabs.contains(
                    defaultViewHandlerPackageName
                )
            ) {
                defaultViewHandlerPackageName
            } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                "com.android.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                "com.chrome.beta"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                "com.chrome.dev"
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                "com.google.android.apps.chrome"
            } else {
                null
            }

            // Returned from run so the first caller also gets the freshly chosen value.
            cachedPackage
        }

    // True if some activity declares a filter with specific authorities and paths for this intent.
    private fun canHandleIntent(context: Context, intent: Intent): Boolean {
        // Any runtime failure from the package manager lands in the catch and yields false.
        try {
            val pm = context.packageManager
            // GET_RESOLVED_FILTER fills info.filter, which the loop inspects.
            val resolveInfoList =
                pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            // No resolvers means nothing handles the intent.
            if (resolveInfoList.size == 0) {
                return false
            }
            for (info in resolveInfoList) {
                val filter = info.filter
                // A resolver counts only when its filter names at least one data authority and one
                // data path and it has activity info.
                if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0
                    || info.activityInfo == null
                ) {
                    continue
                }
                return true
            }
        } catch (ignored: RuntimeException) {
        }

        return false
    }

    fun openUrl(activity: Activity, url: String, fallbackHandler: () -> Unit) {
        // Resolved before the maps check, so the package lookup also runs for maps URLs.
        val customTabPackage = resolveCustomTabsPackage(activity, url)
        val skipCustomTab = mapsUrls.any { url.startsWith(it) }

        if (customTabPackage != null && !skipCustomTab) {
            val builder = CustomTabsIntent.Builder()
                .setShowTitle(true)
            val colorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(activity.getColorRes(R.color.themed_primary))
                    .setSecondaryToolbarColor(activity.getColorRes(R.color.themed_primary))
                    .build()
            // Sharing is off, the URL bar stays visible, and one extra menu item opens the main
            // activity through a pending intent.
            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setDefaultColorSchemeParams(colorSchemeParams)
                .setUrlBarHidingEnabled(false)
                .addMenuItem(
                    "test",
                    PendingIntents.create(activity)
                        .mainActivityPendingIntent()
                )
            val customTabsIntent: CustomTabsIntent = builder.build()
            // Limits the intent to the chosen package so only that package can receive it.
            customTabsIntent.intent.setPackage(customTabPackage)
            // Assigning flags replaces whatever flags were already on the intent with just
            // CLEAR_TOP.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        } else {
            // Runs for maps URLs and whenever no Custom Tabs package was found.
            fallbackHandler.invoke()
        }
    }
}
