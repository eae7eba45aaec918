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
import com.google.android.exoplayer2.offline.Download
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

// Extractors

fun Audiobook.nonExpiredAttachments(): List<Attachment> {
    // An attachment with no expiry date never expires. A null list gives an empty one.
    return attachments?.filter { attachment ->
        !(attachment.expiresAt?.before(Date()) ?: false)
    } ?: emptyList()
}

fun buildOneOffPriceText(
    context: Context, oneOffPrice: String?, oneOffDiscountPrice: String?,
    @ColorRes discountColorResId: Int, isStrikethroughEnabled: Boolean
): CharSequence? {
    // A null price gives null. Without strikethrough, only the discount price is shown.
    return oneOffPrice?.let { price ->
        SpannableStringBuilder().apply {
            append(context.getString(R.string.no_license_action_one_off_subtitle_price_prefix))
            append(" ")

            // Captured before the price is appended, so the strikethrough covers exactly the
            // original price.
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
                    // This works because the price was appended right at start when strikethrough
                    // is enabled.
                    setSpan(StrikethroughSpan(), start, start + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                setSpan(ForegroundColorSpan(context.getColorRes(discountColorResId)), discountStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/**
 * Out-of-range input gives 0. Float math avoids Int overflow of value * 100. Example: 2 of 3 gives
 * 67.
 */
fun calculateProgressPercent(value: Int, maxValue: Int): Int
    = if (value > 0 && maxValue > 0 && value <= maxValue) ((value * 100f) / maxValue).roundToInt() else 0

// text formatters

fun formatProgressLabel(
    currentProgressInMs: Int,
    totalDurationInMs: Int
): String {
    // A non-positive total yields an empty label instead of "00:00".
    return if (totalDurationInMs <= 0) {
        ""
    } else {
        val total = totalDurationInMs.toLong()
        "${currentProgressInMs.toLong().formatDuration(total)} / ${total.formatDuration()}"
    }
}

fun Audiobook.ratingLabel(): String? = rating?.toFloat()?.formatRating()

fun Category.categoryDisplayName(context: Context): String {
    return try {
        val categoryTranslationKey = "category_translation_for_key_$translationKey"
        val translationForKeyResId =
            context.resources.getIdentifier(
                categoryTranslationKey,
                "string", context.packageName
            )
        // getIdentifier returns 0 for an unknown key, and getString(0) throws NotFoundException,
        // so the name is used.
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
    val tz = TimeZone.getTimeZone("UTC")
    // The literal 'Z' is only correct because the zone is set to UTC below.
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    df.timeZone = tz
    return df.format(this)
}

// Downloads

fun Download.toDownloadProgress(notMetRequirements: Int = 0): MediaDownloadInfo {
    return when(state) {
        // Removal reports zero bytes and zero progress whatever was downloaded.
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
        // Restarting is reported as queued. Any unknown state throws IllegalStateException.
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
fun String.parseUrl(): StreamSource? = StreamSource.parse(this)
