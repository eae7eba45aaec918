/*
 * Implements ReferrerInfo by creating a new store client on each call and mapping its result into
 * the matching ReferrerInfo record on the IO dispatcher. Every getter turns exceptions into null,
 * and a missing referrer string also yields null. Huawei is read in two steps: first the AIDL
 * client, then a content provider query keyed by the app's package name.
 */
package co.ab180.airbridge.internal.referrer

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.internal.installreferrer.google.client.GoogleInstallReferrerClient
import co.ab180.airbridge.internal.installreferrer.huawei.aidl.HuaweiAidlClient
import co.ab180.airbridge.internal.installreferrer.onestore.client.OneStoreClient
import co.ab180.airbridge.internal.installreferrer.galaxystore.client.GalaxyStoreClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferrerInfoImpl(private val context: Context) : ReferrerInfo {

    // Timestamps from the AIDL service are converted from milliseconds to seconds
    private suspend fun fetchHuaweiInstallReferrerByAidl() = withContext(Dispatchers.IO) {
        try {
            // A null result from fetchReferrer or a null referrer ends the chain with null, which
            // lets getHuaweiReferrer try the content provider.
            HuaweiAidlClient(context).fetchReferrer()?.run {
                val referrerName = referrer ?: return@run null
                // Integer division truncates, so 1500 ms becomes 1 s; a missing value becomes 0.
                val referrerClickTime = referrerClickTime?.run { this / 1000L } ?: 0L
                val installBeginTime = installBeginTime?.run { this / 1000L } ?: 0L
                ReferrerInfo.HuaweiReferrerDetails(referrerName, referrerClickTime, installBeginTime)
            }
        } catch (e: Exception) {
            // Binding or read failures become null rather than propagating, so the fallback still
            // runs.
            null
        }
    }

    private suspend fun fetchHuaweiInstallReferrerByContentResolver() = withContext(Dispatchers.IO) {
        val appPackageName = context.packageName
        val url = "content://com.huawei.appmarket.commondata/item/5"
        val uri = Uri.parse(url)
        // The package name is the only selection argument, and the selection string itself is
        // null.
        val selectionArgs = arrayOf(appPackageName)
        try {
            context.contentResolver.query(uri, null, null, selectionArgs, null)?.use { cursor ->
                cursor.moveToFirst()
                // Columns are read by position: 0 is the referrer, 1 the click time, 2 the install
                // begin time; unlike the AIDL path, the times are taken as stored, with no
                // division by 1000.
                val referrerName = cursor.getString(0)
                // A non-numeric string makes toLong throw, which the catch below turns into null.
                val referrerClickTime = cursor.getString(1)?.toLong() ?: 0L
                val installBeginTime = cursor.getString(2)?.toLong() ?: 0L
                ReferrerInfo.HuaweiReferrerDetails(referrerName, referrerClickTime, installBeginTime)
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getOneStoreReferrer() = withContext(Dispatchers.IO) {
        try {
            OneStoreClient(context).fetchReferrer()?.run {
                // Both pid and referrer must be present, otherwise the whole result is null.
                val appPackageName = pid ?: return@run null
                val referrerName = referrer ?: return@run null
                ReferrerInfo.OneStoreReferrerDetails(
                    appPackageName,
                    referrerName,
                    referrerClickTimestampSeconds,
                    installBeginTimestampSeconds
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getGoogleReferrer() = withContext(Dispatchers.IO) {
        try {
            GoogleInstallReferrerClient(context).fetchReferrer()?.run {
                // Only a null referrer rejects the result; installVersion may remain null.
                val referrerName = referrer ?: return@run null
                ReferrerInfo.GoogleReferrerDetails(
                    referrerName,
                    referrerClickTimestampSeconds,
                    referrerClickTimestampServerSeconds,
                    installBeginTimestampSeconds,
                    installBeginTimestampServerSeconds,
                    googlePlayInstantParam,
                    installVersion
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getGalaxyStoreReferrer() = withContext(Dispatchers.IO) {
        try {
            GalaxyStoreClient(context).fetchReferrer()?.run {
                val referrerName = referrer ?: return@run null
                ReferrerInfo.GalaxyStoreReferrerDetails(
                    referrerName,
                    referrerClickTimestampSeconds,
                    installBeginTimestampSeconds
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    // Falls back to the content provider when the AIDL service gives no referrer
    override suspend fun getHuaweiReferrer(): ReferrerInfo.HuaweiReferrerDetails? = withContext(Dispatchers.IO) {
        // The provider query runs only when the AIDL path returns null; if both return null, the
        // caller gets null.
        fetchHuaweiInstallReferrerByAidl()
            ?: fetchHuaweiInstallReferrerByContentResolver()
    }
}
