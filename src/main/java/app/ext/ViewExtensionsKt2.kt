/*
 * View and activity helpers for theming text, status bars, toolbars, HTML text, RecyclerView
 * paging and swipe-refresh indicators. Status-bar colour passes from Fragment to Activity to
 * WindowStyler, optionally dimmed first; the other helpers configure a single view and keep no
 * state between calls.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnetec.R
import com.paginate.Paginate
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.sufficientlysecure.htmltextview.HtmlTextView
import productlist2.LoadingItemAdapter
import app.text.LinkUnderlineRemover
import app.window.WindowStyler

fun TextView.setThemedFont(isSemiBold: Boolean) {
    setTypefaceRes(if (isSemiBold) R.font.themed_font_semi_bold else R.font.themed_font_regular)
}

@DrawableRes
fun radioButtonIcon(isChecked: Boolean): Int =
    if (isChecked) R.drawable.vic_radio_button_checked else R.drawable.vic_radio_button_unchecked

fun Activity.setPrimaryDarkStatusBar() {
    setStatusBarColor(getColorRes(R.color.themed_primary_dark))
}

fun Toolbar.setupCloseNavigation(context: Context, onClickListener: () -> Unit) {
    navigationIcon = context.getDrawableCompat(R.drawable.vic_clear)
    setNavigationContentDescription(R.string.dialog_close)
    setNavigationOnClickListener { onClickListener.invoke() }
}

fun Activity.setStatusBarColor(@ColorInt color: Int, dimmed: Boolean = false) {
    // Dimming blends the colour 50/50 with the black colour resource before it reaches
    // WindowStyler.
    WindowStyler.setStatusBarColor(this, if (dimmed) {
        ColorUtils.blendARGB(color, getColorRes(R.color.black), 0.5f)
    } else {
        color
    }, 0)
}

fun Fragment.setFragmentStatusBarColor(@ColorInt color: Int, dimmed: Boolean) {
    activity?.setStatusBarColor(color, dimmed)
}

fun HtmlTextView.setupHtml(html: String, fontResource: Int, touchView: View? = null, linksListener: (String) -> Unit) {
    setTypefaceRes(fontResource)
    setHtml(html)

    // The listener returns true so the click counts as handled once linksListener has run.
    BetterLinkMovementMethod.linkifyHtml(this).setOnLinkClickListener { textView, url ->
        linksListener.invoke(url)
        true
    }

    LinkUnderlineRemover.removeUnderlines(this)

    touchView?.let {
        // With a touchView, each touch goes first to the link movement method and reaches
        // touchView only when no link consumed it.
        setOnTouchListener { _, event -> movementMethod.onTouchEvent(this, text as Spannable, event) || touchView.onTouchEvent(event) }
    }
}

fun setupPagination(
    recyclerView: RecyclerView,
    paginateToUnbind: Paginate?,
    isMoreToLoad: Boolean,
    paginateCallbacks: Paginate.Callbacks
): Paginate {
    // Any previous Paginate is unbound before a new one is bound to the same RecyclerView, with a
    // loading trigger threshold of two items.
    paginateToUnbind?.unbind()
    return Paginate.with(recyclerView, paginateCallbacks)
        .setLoadingTriggerThreshold(2)
        .addLoadingListItem(true)
        .setLoadingListItemCreator(LoadingItemAdapter())
        .build()
        .apply {
            setHasMoreDataToLoad(isMoreToLoad)
        }
}

fun SwipeRefreshLayout.setDefaultRefreshColors() {
    setColorSchemeResources(R.color.themed_attachment_progress_bg, R.color.themed_accent, R.color.themed_showcase_bg)
}

fun SwipeRefreshLayout.showLceLoading(show: Boolean) {
    when {
        // Only turns the indicator on, and only when it is not already refreshing; a false
        // argument does nothing, so hiding goes through stopLceLoading. The change is posted to
        // the view's message queue instead of applied in this call.
        show && !isRefreshing -> post { isRefreshing = true }
        else -> {}
    }
}

fun SwipeRefreshLayout.stopLceLoading() {
    // Posted like showLceLoading, so it runs after a show request already queued rather than
    // before it.
    post { isRefreshing = false }
}
