/*
 * Small stateless helpers and extensions over Android framework types: API-level checks, unit and
 * encoding conversions, resource lookups, action-bar titling and display metrics. Most delegate
 * directly to one framework call. fromHtml and getLocaleCompat branch on isAtLeastApi24, which
 * goes through the private SDK_INT comparison. Fragment helpers need an attached host activity and
 * either throw or do nothing without one.
 */
package app.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

fun isAtLeastApi23(): Boolean = isSdkAtLeast(Build.VERSION_CODES.M)

fun isAtLeastApi24(): Boolean = isSdkAtLeast(Build.VERSION_CODES.N)

/**
 * Compares against the running device's SDK_INT, so the answer stays the same for the whole
 * process: on API 23, isAtLeastApi24 is false.
 */
private fun isSdkAtLeast(versionCode: Int): Boolean =
    Build.VERSION.SDK_INT >= versionCode

fun Long?.secondsToMillis(): Long? {
    // Null stays null, and 90 gives 90000. TimeUnit saturates at Long.MAX_VALUE instead of
    // overflowing.
    return this?.let { TimeUnit.SECONDS.toMillis(it) }
}

fun NotificationCompat.Builder.applyImmediateBehavior() {
    // Only API 31 and above get the immediate foreground-service flag; on older releases the
    // builder is left unchanged.
    if (
        Build.VERSION.SDK_INT
        >= Build.VERSION_CODES.S
    )
        setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
}

fun Resources.dpToPx(dp: Float): Int {
    // Scales by densityDpi over 160, then truncates. At 480 dpi, 16dp gives 48; at 420 dpi, 10dp
    // gives 26.25, returned as 26.
    return (dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
}

fun View.dpToPx(dp: Float): Int = resources.dpToPx(dp)

fun Context.dpToPx(dp: Float): Int = resources.dpToPx(dp)

fun Fragment.dpToPx(dp: Float): Int = resources.dpToPx(dp)

fun Context.loadFont(@FontRes fontResId: Int): Typeface? {
    return try {
        // Returns null both when the resource id is missing and when getFont itself returns null.
        ResourcesCompat.getFont(this, fontResId)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun Activity.finishWithResult(resultCode: Int, intent: Intent?) {
    // The result is set before finish so that it is the one delivered; a null intent reports only
    // the code.
    if (intent != null) {
        setResult(resultCode, intent)
    } else {
        setResult(resultCode)
    }
    finish()
}

fun fromHtml(html: String): Spanned {
    return if (isAtLeastApi24()) {
        // Compact mode separates block elements with single line breaks, while the legacy call
        // uses blank lines, so spacing differs by API level.
        Html.fromHtml(
            html,
            Html.FROM_HTML_MODE_COMPACT
        )
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
}

fun String.toUri(): Uri {
    return Uri.parse(this)
}

fun String.toBase64(): String {
    return toUtf8Bytes().encodeBase64()
}

fun String.urlEncode(): String {
    // Uses form encoding, in which spaces become plus signs: "a b&c" becomes "a+b%26c".
    return URLEncoder.encode(this, "UTF-8")
}

fun String.urlDecode(): String {
    return URLDecoder.decode(this, "UTF-8")
}

fun String.toUtf8Bytes(): ByteArray {
    return toByteArray(Charsets.UTF_8)
}

fun ByteArray.encodeBase64(): String {
    // DEFAULT wraps lines at 76 characters and ends with a newline, so "hi" encodes to "aGk="
    // followed by a line break.
    return Base64.encodeToString(this, Base64.DEFAULT)
}

fun String.decodeBase64(): ByteArray {
    // Invalid input throws IllegalArgumentException.
    return Base64.decode(this, Base64.DEFAULT)
}

fun ByteArray.toUtf8String(): String {
    return String(this)
}

fun millisSinceMidnight(): Long {
    val timeInMillis = System.currentTimeMillis()
    // Takes the same calendar day with its time fields zeroed in the default time zone; at 14:30
    // local time the result is 52,200,000.
    val midnight: Calendar = Calendar.getInstance()
        .apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    return timeInMillis - midnight.timeInMillis
}

fun Fragment.setTitleFromResource(@StringRes titleRes: Int) {
    // getString throws when the fragment is not attached.
    val title = getString(titleRes)
    setActionBarTitles(title)
}

fun File.appendToFile(log: String) {
    // Append mode creates the file if it is absent. use closes the stream even when write throws,
    // and an IOException reaches the caller.
    FileOutputStream(this, true)
        .use {
            it.write(log.toUtf8Bytes())
        }
}

/**
 * A null activity skips the update, but a host that is not an AppCompatActivity makes the cast
 * throw. A null subtitle clears any subtitle already shown.
 */
fun Fragment.setActionBarTitles(title: String, subtitle: String? = null) {
    (activity as AppCompatActivity?)
        ?.supportActionBar
        ?.run {
            setTitle(title)
            setSubtitle(subtitle)
        }
}

/**
 * Lint cannot see the version check inside isAtLeastApi24, hence the suppression; on API 24 and
 * above the first locale in the list is used.
 */
@SuppressLint("NewApi")
fun Resources.getLocaleCompat(): Locale {
    return if (isAtLeastApi24()) {
        configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        configuration.locale
    }
}

fun Closeable?.closeQuietly() {
    try {
        // A null receiver does nothing. Only IOException is swallowed; other exceptions propagate.
        this?.close()
    } catch (ignored: IOException) {
    }
}

fun Context.getColorRes(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Fragment.getFragmentColor(@ColorRes id: Int): Int {
    // Resolves the colour through the host activity, so it throws while the fragment is detached.
    return requireHostActivity().getColorRes(id)
}

fun Context.getDimensionPixels(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Fragment.getDimensionPixels(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Context.getScreenWidth(): Int {
    return getDisplayMetrics().widthPixels
}

fun Context.getScreenHeight(): Int {
    return getDisplayMetrics().heightPixels
}

fun Context.getDisplayMetrics(): DisplayMetrics {
    // Reads the default display through WindowManager rather than through the context's resources.
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val metrics = DisplayMetrics()
    display.getMetrics(metrics)
    return metrics
}

fun Fragment.requireHostActivity(): Activity {
    return requireActivity()
}

/**
 * Needs an attached AppCompatActivity host; a null or different activity makes the cast throw.
 */
fun Fragment.invalidateOptionsMenu2() {
    (activity as AppCompatActivity).invalidateOptionsMenu()
}
