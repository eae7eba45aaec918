/*
 * Top-level helpers that turn app data into display text and app models: byte sizes, ratings and
 * durations, deeplink selection for the main activity, spanned price text, category and
 * device-status strings, UTC timestamps, ExoPlayer download states mapped to MediaDownloadInfo,
 * and stream URL parsing. They keep no state of their own and read only their arguments, Context
 * resources, the activity intent, FeatureFlags or the current time. formatProgressLabel builds on
 * formatDuration, and ratingLabel on formatRating.
 */
package app.ext

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes
import app.devices.DeviceType
import app.download2.DownloadState
import app.download2.MediaDownloadInfo
import app.media3.StreamSource
import app.platform.FeatureFlags
import com.elnetec.R
import com.elnetec.data.memory.entity.AssociatedDevice
import com.elnetec.data.memory.entity.AssociatedDeviceStatus
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.presentation.screen.main.MainActivity
import com.google.android.exoplayer2.offline.Download
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

// FormatUtils

// Human-readable size; SI units use a base of 1000, otherwise 1024.
fun Long.formatBytes(simplified: Boolean = false, si: Boolean = false): String {
    val unitBase = if (si) 1000 else 1024
    if (this < unitBase) {
        return "$this B";
    }
    // exp is the highest power of the base not above the value, taken from the log ratio; for 1536
    // with base 1024 it is 1, so the prefix is K and calc is 1.5, giving "1.5 KB", or "2 KB" when
    // simplified.
    val exp = (ln(this.toDouble()) / ln(unitBase.toDouble())).toInt()

    val unitPrefix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1]
    val calc = this / unitBase.toDouble().pow(exp)
    val formattedValue = if (simplified) {
        String.format("%.0f %sB", calc, unitPrefix)
    } else {
        String.format("%.1f %sB", calc, unitPrefix)
    }
    return formattedValue
}

fun Float.formatRating(): String = String.format("%.1f", this)

/**
 * Hours are not wrapped, while minutes and seconds are taken modulo 60 and zero-padded; totalTime
 * only decides whether the hour field appears, so 307000 ms against a total of 3700000 ms gives
 * "0:05:07", while 3700000 alone gives "1:01:40".
 */
fun Long.formatDuration(totalTime: Long = this, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): String {
    val hours = timeUnit.toHours(this).toString();
    val minutes = String.format(Locale.ENGLISH, "%02d", timeUnit.toMinutes(this) % 60)
    val seconds = String.format(Locale.ENGLISH, "%02d", timeUnit.toSeconds(this) % 60)

    return if (timeUnit.toHours(totalTime) == 0L)
        "$minutes:$seconds"
    else
        "$hours:$minutes:$seconds"
}

/**
 * The receiver is read as minutes by default: 90 gives hour 1 and minutes "30", each followed by
 * its symbol, while 5 gives only "05" with the minute symbol.
 */
fun Long.formatDurationLabel(context: Context, timeUnit: TimeUnit = TimeUnit.MINUTES): String {
    val hours = timeUnit.toHours(this).toString();
    val minutes = String.format(Locale.ENGLISH, "%02d", timeUnit.toMinutes(this) % 60)
    val hourLabel = context.getString(R.string.symbol_hour)
    val minuteLabel = context.getString(R.string.symbol_minute)

    return if (timeUnit.toHours(this) == 0L)
        "$minutes$minuteLabel"
    else
        "$hours$hourLabel $minutes$minuteLabel"
}

fun Audiobook.authorsLabel(): String = authors.joinToString(", ") { it.name }

// Extractors

fun MainActivity.deeplinkContext(): DeeplinkContext? {
    val deeplinkFromExtras = intent.extras?.getString("deeplink")
    val deeplinkFromData = intent.data?.toString()
    val deepLinkToHandle = intent.extras?.getString("MA_DEEPLINK_TO_HANDLE")
    // Sources are tried in order: the "deeplink" extra, the intent data URI, then the
    // "MA_DEEPLINK_TO_HANDLE" extra; the third constructor flag is true whenever a data URI
    // exists, even if an extra won.
    val deeplink = deeplinkFromExtras ?: deeplinkFromData ?: deepLinkToHandle

    return when {
        deeplink != null -> DeeplinkContext(
            deeplink,
            intent.extras?.getBoolean("AS_APP_SHORTCUT_DEEPLINK") ?: false,
            deeplinkFromData != null
        )
        else -> FeatureFlags.instance.stringValue?.let {
            // With no intent deeplink, a non-null FeatureFlags string becomes the deeplink with
            // both flags false; otherwise the result is null.
            DeeplinkContext(
                it,
                false,
                false
            )
        }
    }
}

fun Audiobook.nonExpiredAttachments(): List<Attachment> {
    // An attachment is kept when it has no expiry or does not expire before now; a null list
    // yields an empty list.
    return attachments?.filter { attachment ->
        !(attachment.expiresAt?.before(Date()) ?: false)
    } ?: emptyList()
}

fun buildOneOffPriceText(
    context: Context, oneOffPrice: String?, oneOffDiscountPrice: String?,
    @ColorRes discountColorResId: Int, isStrikethroughEnabled: Boolean
): CharSequence? {
    // A null full price yields null. Without a discount the text is prefix, price and a trailing
    // space, with no spans; with one, the full price appears struck through only when
    // strikethrough is enabled, and the discount is always coloured, e.g. "10" and "7" give
    // prefix, " 10 7", "10" struck, "7" coloured.
    return oneOffPrice?.let { price ->
        SpannableStringBuilder().apply {
            append(context.getString(R.string.no_license_action_one_off_subtitle_price_prefix))
            append(" ")

            val start = length
            if (oneOffDiscountPrice == null) {
                append(price)
                append(" ")
            } else {
                if (isStrikethroughEnabled) {
                    append(price)
                    append(" ")
                }
                val discountStart = length
                append(oneOffDiscountPrice)
                if (isStrikethroughEnabled) {
                    setSpan(StrikethroughSpan(), start, start + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                setSpan(ForegroundColorSpan(context.getColorRes(discountColorResId)), discountStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/**
 * Only a positive value not above a positive maxValue counts, otherwise 0; float division then
 * rounding gives 1 of 3 as 33 and 2 of 3 as 67.
 */
fun calculateProgressPercent(value: Int, maxValue: Int): Int
    = if (value > 0 && maxValue > 0 && value <= maxValue) ((value * 100f) / maxValue).roundToInt() else 0

// text formatters

fun formatProgressLabel(
    currentProgressInMs: Int,
    totalDurationInMs: Int
): String {
    // A non-positive total gives an empty label; otherwise the total is passed when formatting the
    // current position, so both sides share the same hour format.
    return if (totalDurationInMs <= 0) {
        ""
    } else {
        val total = totalDurationInMs.toLong()
        "${currentProgressInMs.toLong().formatDuration(total)} / ${total.formatDuration()}"
    }
}

fun Audiobook.ratingLabel(): String? = rating?.toFloat()?.formatRating()

fun Category.categoryDisplayName(context: Context): String {
    // getIdentifier returns 0 when no string resource matches the key, and getString(0) throws
    // Resources.NotFoundException, so an untranslated category falls back to its name.
    return try {
        val categoryTranslationKey = "category_translation_for_key_$translationKey"
        val translationForKeyResId =
            context.resources.getIdentifier(
                categoryTranslationKey,
                "string", context.packageName
            )
        context.getString(translationForKeyResId)
    } catch (exception: Resources.NotFoundException) {
        name
    }
}

fun AssociatedDevice.associatedDeviceStatusLabel(kidsOrFamily: DeviceType, context: Context): String {
    return when (status) {
        AssociatedDeviceStatus.ACTIVE -> context.getString(kidsOrFamily.statusActiveDeviceResId)
        AssociatedDeviceStatus.INACTIVE -> context.getString(kidsOrFamily.statusInactiveDeviceResId)
        AssociatedDeviceStatus.EXPIRED -> context.getString(kidsOrFamily.statusExpiredDeviceResId)
    }
}

// Date

fun Long.millisToDate(): Date = Date(this)

fun Date.toIso8601Utc(): String {
    // A new formatter is made per call since SimpleDateFormat is not thread-safe; with the zone
    // set to UTC, the literal 'Z' suffix is accurate.
    val tz = TimeZone.getTimeZone("UTC")
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    df.timeZone = tz
    return df.format(this)
}

// Downloads

fun Download.toDownloadProgress(notMetRequirements: Int = 0): MediaDownloadInfo {
    // Removing reports zero bytes and percent, restarting is treated as queued, notMetRequirements
    // reaches only the failed and queued states, and any other state throws IllegalStateException.
    return when(state) {
        Download.STATE_REMOVING ->
            MediaDownloadInfo(
                request.id,
                DownloadState.RemovingState,
                0,
                0f
            )
        Download.STATE_STOPPED ->
            MediaDownloadInfo(
                request.id,
                DownloadState.StoppedState,
                bytesDownloaded,
                percentDownloaded
            )
        Download.STATE_COMPLETED ->
            MediaDownloadInfo(
                request.id,
                DownloadState.CompletedState,
                bytesDownloaded,
                percentDownloaded
            )
        Download.STATE_FAILED ->
            MediaDownloadInfo(
                request.id,
                DownloadState.FailedState(notMetRequirements, failureReason),
                bytesDownloaded,
                percentDownloaded
            )
        Download.STATE_RESTARTING,
        Download.STATE_QUEUED ->
            MediaDownloadInfo(
                request.id,
                DownloadState.QueuedState(notMetRequirements),
                bytesDownloaded,
                percentDownloaded
            )
        Download.STATE_DOWNLOADING ->
            MediaDownloadInfo(
                request.id,
                DownloadState.DownloadingState,
                bytesDownloaded,
                percentDownloaded
            )
        else -> error("Illegal download state [state ${this.state}]")
    }
}

// Streaming

fun String.parseUrlNonNull(): StreamSource = StreamSource.parse(this)!!
/**
 * Unlike parseUrlNonNull above, which throws NullPointerException when StreamSource.parse returns
 * null, this passes the null on.
 */
fun String.parseUrl(): StreamSource? = StreamSource.parse(this)
