/*
 * Collects error-level log messages into a local "log" table and later uploads them grouped by
 * level. log() checks the config flag and priority, then builds a LogEntry with app, referrer and
 * attribution context on a coroutine. queue() stores that entry as JSON on the IO dispatcher.
 * report() reads every stored row, removes the rows read, and sends one LogBatch per level through
 * the injected client. Both paths launch in one scope whose handler logs uncaught exceptions, and
 * the injected dependencies are resolved lazily on first use.
 */
package co.ab180.airbridge.internal

import android.content.ContentValues
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.network.model.LogDetail
import co.ab180.airbridge.internal.network.model.LogEntry
import co.ab180.airbridge.internal.network.model.LogLevel
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.body.LogBatch
import co.ab180.airbridge.internal.network.createSdkContext
import co.ab180.airbridge.internal.referrer.ReferrerSource
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.referrer.PlacementTracker
import co.ab180.airbridge.internal.storage.database.EventDatabase
import co.ab180.airbridge.internal.storage.preferences.AttributionPreferences
import co.ab180.airbridge.internal.Logger.LogWriter
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.com.google.gson.JsonElement
import co.ab180.dependencies.com.google.gson.JsonParser
import co.ab180.dependencies.org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

internal class Reporter() : LogWriter() {
    private val config by inject(AirbridgeConfig::class.java)
    private val appInfo by inject(PlacementTracker::class.java)
    private val reportSender by inject(ApiClient::class.java)
    private val sessionManager by inject(ReferrerSource::class.java)
    private val database by inject(EventDatabase::class.java)
    private val logStorage by inject(AttributionPreferences::class.java)
    private val exceptionHandler: CoroutineExceptionHandler = ReporterExceptionHandler()
    /**
     * The scope has no dispatcher, so launch runs on Dispatchers.Default. A failure in any
     * launched job reaches the handler above rather than the caller.
     */
    private val scope: CoroutineScope = CoroutineScope(exceptionHandler)

    private class ReporterExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            co.ab180.airbridge.internal.Logger.e(
                exception,
                "Unexpected exception emitted in report runner"
            )
        }
    }

    // Reads all stored logs grouped by level, deletes the rows read, then sends each group
    fun report() = scope.launch {
        val writableDatabase = database.writableDatabase
        writableDatabase.rawQuery("SELECT * FROM log", null).use { cursor ->
            val ids = arrayListOf<String>()
            // LinkedHashMap keeps groups in first-seen order. For example, rows with levels 6, 7,
            // 6 give {6: [a, c], 7: [b]} and two sends, level 6 first.
            val logs = LinkedHashMap<Int, MutableList<JsonElement>>()

            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndexOrThrow("uuid"))
                val level = cursor.getInt(cursor.getColumnIndexOrThrow("level"))
                val data = cursor.getString(cursor.getColumnIndexOrThrow("data"))
                if (!logs.containsKey(level)) {
                    logs[level] = mutableListOf()
                }
                // Each row's text is parsed back from the Gson JSON written by queue(). Malformed
                // text throws here, before any row is deleted, so the job ends in the handler.
                logs[level]?.add(JsonParser.parseString(data))
                ids.add(id)
            }
            // The rows read are deleted before any send, so a failed send does not put its logs back.
            ids.forEach { writableDatabase.delete("log", "uuid = ?", arrayOf(it)) }

            logs.forEach { (level, data) ->
                runCatching {
                    // The batch timestamp is the send time. Each entry keeps its own creation time
                    // inside its JSON.
                    reportSender.send(LogLevel.fromInt(level), LogBatch(System.currentTimeMillis(), data))
                }
            }
        }
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!config.isErrorLogCollectionEnabled) return
        // Android priorities are compared numerically, so VERBOSE through WARN (2 to 5) are
        // dropped and only ERROR (6) and ASSERT (7) are stored.
        if (priority < 6 /* ERROR and above */) return
        scope.launch {
            // A fresh UUID becomes both the entry's id and the row key that report() deletes by.
            val logId = UUID.randomUUID().toString()
            @Suppress("LocalVariableName", "ktlint")
            val M_A_version = "M_A_v2.19.6"
            val platform = config.getPlatform()
            val detail = LogDetail(
                LogLevel.fromInt(priority).value,
                message,
                throwable?.javaClass?.name
            )
            val deviceInfo = DeviceInfo(
                appInfo.packageName(),
                appInfo.versionCode().toString(),
                appInfo.versionName()
            )
            val referrer = sessionManager.fetchReferrerString()
            val referrerSource = sessionManager.getSourceName()
            val installReferrer = sessionManager.fetchPrimaryReferrer()?.referrer
            val installBeginTime = sessionManager.fetchPrimaryReferrer()?.clickTime
            val fallbackReferrer = sessionManager.fetchFallbackReferrer()?.referrer
            val clickTime = sessionManager.fetchFallbackReferrer()?.clickTime

            val sdkContext = createSdkContext(
                appInfo,
                referrer,
                referrerSource,
                installReferrer,
                installBeginTime,
                fallbackReferrer,
                clickTime,
                config.isLocationCollectionEnabled,
                logStorage.getAttributionToken()
            )

            // This timestamp is taken inside the coroutine, after the context is gathered, so it
            // can trail the log() call slightly.
            val time = System.currentTimeMillis()
            val payload = LogEntry(
                logId,
                M_A_version,
                platform,
                detail,
                deviceInfo,
                sdkContext,
                time
            )

            queue(priority, payload)
        }
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 if the insert fails. The caller
     * in log() ignores it.
     */
    private suspend fun queue(level: Int, message: LogEntry) =
        withContext(Dispatchers.IO) {
            database.writableDatabase.insert(
                "log",
                null,
                ContentValues().also {
                    it.put("uuid", message.uuid)
                    // The level is stored as its own column so report() can group entries without
                    // parsing the JSON.
                    it.put("level", level)
                    it.put("data", Gson().toJson(message))
                }
            )
        }
}
