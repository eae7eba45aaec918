/*
 * Queues event requests as rows of an SQLite "event" table and sends them from one background
 * coroutine, paced and retried. sendEvent serializes a request with Gson, checks row-count and
 * size limits, inserts the row and then asks for a flush. startFlushing runs at most one flush job
 * at a time. A call made while a job is active sets flushPending, so another pass starts after
 * that job ends normally. flush reads rows oldest first and hands each to flushRow, which waits
 * for the transmit interval, sends the row and deletes it. Retryable failures raise the shared
 * Backoff count and relaunch after a growing delay.
 */
package co.ab180.airbridge.internal

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.o.ApiClient
import co.ab180.airbridge.internal.o.e.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.o.f.EventOrigin
import co.ab180.airbridge.internal.q.a.EventDatabase
import co.ab180.airbridge.internal.q.b.AttributionPreferences
import co.ab180.airbridge.internal.s.HttpException
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class EventHandlerImpl : EventSink {
    private var job: Job? = null
    private val config: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val eventStore: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val dbHelper: EventDatabase by KoinJavaComponent.inject(EventDatabase::class.java)
    private val transmitStore: AttributionPreferences by KoinJavaComponent.inject(AttributionPreferences::class.java)

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)
    private val scope = CoroutineScope(exceptionHandler)
    private val mutex = Mutex()
    /**
     * Set when a flush is requested while a job is running. restartIfPending reads it after the
     * job completes, so events queued during a pass still get sent.
     */
    private var flushPending = false

    /**
     * function can be called multiple times; if loop is already running, another run starts after it ends.
     */
    @Synchronized
    private fun startFlushing() {
        // Both this method and restartIfPending are synchronized, so the active check and the
        // launch cannot interleave.
        if (job?.isActive == true) {
            flushPending = true
            return
        }
        job?.cancel()
        flushPending = false
        job = scope.launch {
            // This is called from inside the still-active job, so the nested startFlushing only
            // sets flushPending. The relaunch then happens through invokeOnCompletion once this
            // job returns. Recording the transmit time makes the next row wait a full interval.
            suspend fun scheduleRetry() {
                Backoff.increaseFailures()
                delay(Backoff.getBackoffDelay())
                recordTransmitTime()
                startFlushing()
            }

            try {
                // The mutex keeps flush passes from overlapping. Backoff resets only after the
                // table has drained with nothing thrown.
                mutex.withLock { flush() }
                Backoff.reset()
            } catch (e: Throwable) {
                // A 4xx HttpException never reaches this point, because flushRow handles it.
                // SSLPeerUnverifiedException is an IOException, so it is retried and also logged
                // as a warning.
                if (Backoff.isRetryable(e)) {
                    if (e is SSLPeerUnverifiedException) {
                        Logger.warn(e)
                    }

                    scheduleRetry()
                } else if (e is CancellationException) {
                    Logger.debug("Flushing queue job was cancelled")
                } else {
                    Logger.error(e, "Something went wrong while flushing queue")
                }
            }
        }
        // The restart runs only when the job ends with a null cause, so a cancelled job never
        // relaunches, even if a flush is pending.
        job?.invokeOnCompletion { cause -> if (cause == null) restartIfPending() }
    }

    @Synchronized
    private fun restartIfPending() {
        if (flushPending) startFlushing()
    }

    private fun recordTransmitTime(): Long {
        transmitStore.lastTransmitTime = System.currentTimeMillis()

        return transmitStore.lastTransmitTime
    }

    /**
     * For example, with a 1000 ms interval and a last transmit 400 ms ago, this sleeps 600 ms. If
     * 1000 ms or more have passed, it does not sleep. The newly recorded time becomes the event's
     * sentAt.
     */
    private suspend fun grantEventTransmit(timeInMillis: Long): Long {
        val distanceFromLastTransmit = timeInMillis - transmitStore.lastTransmitTime
        val timeToSleep = config.eventTransmitIntervalMillis - distanceFromLastTransmit

        if (timeToSleep > 0) {
            delay(timeToSleep)
        }

        return recordTransmitTime()
    }

    override fun start() = startFlushing()

    override fun stop() {
        job?.cancel()
    }

    /**
     * Say the count limit is 10 and 10 rows are stored. Then 10 + 1 > 10, so the buffer is full.
     * Sizes are compared as JSON string lengths, the same value stored in the size column.
     */
    private fun isBufferFull(additionalBytes: Int): Boolean {
        val db = dbHelper.readableDatabase
        val count = DatabaseUtils.queryNumEntries(db, "event")

        val totalSize = db.rawQuery(
            "SELECT SUM(size) FROM event",
            null,
        ).use {
            if (it.moveToFirst()) {
                it.getLong(0)
            } else {
                0L
            }
        }

        return count + 1 > config.eventMaximumBufferCount ||
                totalSize + additionalBytes > config.eventMaximumBufferSize
    }

    override suspend fun sendEvent(origin: EventOrigin, request: DeferredDeeplinkRequest) {
        withContext(Dispatchers.IO) {
            val db = dbHelper.writableDatabase
            val requestJson = Gson().toJson(request)

            // When the buffer is full, the new event is dropped, not an old one. A flush is still
            // requested below.
            if (isBufferFull(requestJson.length)) {
                Logger.warn("Exceeded event buffer size. Last event will be ignored.")
            } else {
                val values = ContentValues().apply {
                    put("uuid", request.uuid)
                    put("created_at", request.createdAt)
                    put("type", origin.type)
                    put("body", requestJson)
                    put("size", requestJson.length)
                }

                db.insert("event", null, values)

                val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                // Only the UNDEFINED origin appends the payload referrer to the log line.
                Logger.debug("QUEUED - " + "$origin" + (if (origin == EventOrigin.UNDEFINED) "(${request.payload?.referrer?.value})" else "") + " [" + request.uuid + "]" + "(" + requestJson.length + " bytes) TRIGGERED AT [" + sf.format(
                    Date(request.createdAt)
                ) + "]")
            }
            startFlushing()
        }
    }

    /**
     * Sends queued events in batches of 100, oldest first, until the table is empty.
     */
    private suspend fun flush() {
        val db = dbHelper.writableDatabase

        // Sent rows are deleted, so each new query returns the next oldest batch. The loop ends
        // only when a query finds no rows, or when flushRow throws and leaves its row in place for
        // a retry.
        do {
            val cursor = db.rawQuery(
                "SELECT * FROM event ORDER BY created_at LIMIT 100",
                null
            )

            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        flushRow(db, it)
                    } while (it.moveToNext())
                } else {
                    // This non-local return still closes the cursor, because use is inline and
                    // closes it in a finally block.
                    return
                }
            }
        } while (true)
    }

    /**
     * The row is deleted after a successful send or after a 4xx response. Any other exception
     * propagates before the delete, so the row stays queued.
     */
    private suspend fun flushRow(db: SQLiteDatabase, cursor: Cursor) {
        val uuid = cursor.getString(cursor.getColumnIndex("uuid"))
        val type = cursor.getInt(cursor.getColumnIndex("type"))
        val createdAt = cursor.getLong(cursor.getColumnIndex("created_at"))
        val body = cursor.getString(cursor.getColumnIndex("body"))
        val eventBody = Gson().fromJson(body, DeferredDeeplinkRequest::class.java)
        val currentTime = System.currentTimeMillis()
        var sentAt = currentTime

        try {
            sentAt = grantEventTransmit(currentTime)
            eventBody.sentAt = sentAt

            eventStore.sendRequest(type, eventBody)
        } catch (e: HttpException) {
            // For example, a 404 is logged and the row is discarded. A 503 is rethrown and becomes
            // a retry in startFlushing.
            if (e.statusCode in 400..499) {
                Logger.debug("IGNORED - " + "${EventOrigin.fromType(type)} (${uuid}) : ${e.message}")
            } else {
                throw e
            }
        }

        db.delete(
            "event",
            "uuid=?",
            arrayOf(uuid)
        )

        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        Logger.debug("FLUSHED - " + "${EventOrigin.fromType(type)} [" + uuid + "] TRIGGERED AT [" + sf.format(
            Date(createdAt)
        ) + "] SENT AT [" + sf.format(Date(sentAt)) + "]")

    }

    /**
     * Registered under the CoroutineExceptionHandler key so the scope's coroutines report uncaught
     * exceptions here. Because the launch body catches Throwable, only exceptions thrown from its
     * catch branches can reach this handler.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.warn(exception, "Unexpected exception emitted in event runner")
        }
    }

    /**
     * The state lives in a singleton object, so the failure count is shared by every handler
     * instance. For example, 1 failure waits 5000 ms, 3 failures wait 15000 ms, and 6 or more are
     * capped at 30000 ms.
     */
    private object Backoff {
        private const val baseDelayMillis = 5000L
        private const val maxDelayMillis = 30000L
        private var failureCount = 0

        fun getBackoffDelay(): Long {
            return min(failureCount * baseDelayMillis, maxDelayMillis)
        }

        fun increaseFailures() {
            failureCount++
        }

        fun reset() {
            failureCount = 0
        }

        /**
         * UnknownHostException and ConnectException are IOException subclasses. They match the
         * same branch as the IOException case.
         */
        fun isRetryable(throwable: Throwable): Boolean = when (throwable) {
            is HttpException,
            is UnknownHostException,
            is ConnectException,
            is IOException -> true
            else -> false
        }
    }
}
