package app.ext

import android.content.Context
import com.elnetec.R
import com.elnetec.data.memory.entity.Audiobook
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow

// FormatUtils

// Human-readable size; SI units use a base of 1000, otherwise 1024.
fun Long.formatBytes(simplified: Boolean = false, si: Boolean = false): String {
    val unitBase = if (si) 1000 else 1024
    if (this < unitBase) {
        return "$this B";
    }
    // The exponent is the floor of the logarithm in the chosen base. With 1536 and base 1024, exp
    // is 1, calc is 1.5 and the result is "1.5 KB".
    val exp = (ln(this.toDouble()) / ln(unitBase.toDouble())).toInt()

    // exp is at least 1 here, because smaller values returned above. Even Long.MAX_VALUE only
    // reaches 'E'.
    val unitPrefix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1]
    val calc = this / unitBase.toDouble().pow(exp)
    val formattedValue = if (simplified) {
        // String.format without a locale uses the default locale, so the decimal separator can
        // vary.
        String.format("%.0f %sB", calc, unitPrefix)
    } else {
        String.format("%.1f %sB", calc, unitPrefix)
    }
    return formattedValue
}

fun Float.formatRating(): String = String.format("%.1f", this)

/**
 * The hour field depends on totalTime, not this, so "current / total" pairs share one layout.
 * 75000 ms gives "01:15", and 3725000 ms gives "1:02:05".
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
 * Input is minutes by default. 125 gives "2", the hour label, "05" and the minute label. 7 gives
 * "07" and the minute label only.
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

/** A remaining time in milliseconds as "mm:ss" (or "h:mm:ss"), like formatDuration. */
fun Int.formatTimeToString(): String = toLong().formatDuration()
