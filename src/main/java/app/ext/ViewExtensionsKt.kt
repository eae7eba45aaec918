/*
 * Kotlin extensions and helpers for routine Android view work: visibility, margins and padding,
 * progress bars, images and tints, text, the keyboard and IME actions, bottom sheets, toolbars and
 * scrolling. Each function acts in one step on the view it is called on, and several build on
 * others here: setTextResOrHide goes through setTextOrHide and setVisibleOrGone, and
 * isInUpperHalfOfScreen goes through getWindowRect. The image, tint and setTextColorResOrClear
 * helpers take a zero id or colour to mean none. Helpers that install listeners set or add one on
 * each call and never remove it.
 */
package app.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elnetec.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

/**
 * Fires listener when a gesture ends, whether lifted (ACTION_UP) or cancelled, and replaces any
 * touch listener set before.
 */
fun View.setOnTouchReleaseListener(listener: () -> Unit) {
    this.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                listener()
            }
        }
        // Returning false leaves the event unconsumed, so click handling and the view's own touch
        // behaviour still run.
        false
    }
}


fun RecyclerView.clearItemDecorations() {
    // Always removes index 0. The count drops by one each time, so with three decorations the loop
    // runs three times.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}


fun <T : View> View.findTypedView(@IdRes id: Int): T {
    return findViewById(id)
}


/**
 * The parent's layout params are applied to the inflated root. By default the root is not added to
 * the parent. With attachToRoot true it is added, and the call returns this group instead.
 */
fun ViewGroup.inflateLayout(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)


fun View.show() {
    visibility = View.VISIBLE
}


fun View.hide() {
    visibility = View.GONE
}

/** The same as [View.show], [View.hide] and [View.hideKeyboard], in the call form that takes the view. */
@JvmName("showView")
fun show(view: View) = view.show()

/**
 * These forms need distinct JVM names because they would otherwise compile to the same static
 * signatures as the View extensions above.
 */
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()


fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}


fun View.setInvisible() {
    visibility = View.INVISIBLE
}


fun View.setVisibleOrInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}


fun View.isLaidOut() = ViewCompat.isLaidOut(this)


/**
 * Compares the view's window-relative top with half of context.getScreenHeight(). For example, a
 * height of 2000 gives 1000, so a top of 1000 counts as upper and a top of 1001 does not.
 */
fun View.isInUpperHalfOfScreen(context: Context): Boolean {
    val displayHeightPx = context.getScreenHeight()
    val location = getWindowRect()

    // Logs only when a Timber tree is planted, which skips building the string otherwise.
    if (Timber.treeCount > 0) {
        Timber.d("displayHeightPx $displayHeightPx top ${location.top}")
    }

    return location.top <= displayHeightPx / 2
}


/**
 * Each null side keeps its current margin. The cast throws ClassCastException when the params are
 * not MarginLayoutParams.
 */
fun View.setMargins(
    leftInPx: Int? = null,
    topInPx: Int? = null,
    rightInPx: Int? = null,
    bottomInPx: Int? = null
) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        leftInPx?.also { leftMargin = it }
        topInPx?.also { topMargin = it }
        rightInPx?.also { rightMargin = it }
        bottomInPx?.also { bottomMargin = it }
        // Assigning the params back to the view makes it request a layout with the new margins.
        layoutParams = this
    }
}


fun View.setMarginsDp(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Views whose params carry no margins are left untouched instead of failing the cast.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            left?.also { leftMargin = context.dpToPx(it) }
            top?.also { topMargin = context.dpToPx(it) }
            right?.also { rightMargin = context.dpToPx(it) }
            bottom?.also { bottomMargin = context.dpToPx(it) }
        }
    }
}


fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}


/**
 * Returns the bounds in window coordinates. For example, a 100×40 view at (20, 300) gives Rect(20,
 * 300, 120, 340).
 */
fun View.getWindowRect(): Rect {
    val rect = Rect()
    val location = IntArray(2)

    getLocationInWindow(location)
    rect.set(location[0], location[1], location[0] + width, location[1] + height)
    return rect
}


fun EditText.setupImeDoneAction(callback: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    maxLines = 1
    setOnEditorActionListener { _, actionId: Int, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                callback()
                // True consumes Done. Other actions return false and get the default handling.
                true
            }

            else -> false
        }
    }
}

fun RecyclerView.applyDefaultVerticalPadding() {
    setPadding(
        paddingLeft,
        context.dpToPx(8.0f),
        paddingRight,
        context.dpToPx(8.0f)
    )
}

@SuppressLint("RestrictedApi")
fun RemoteViews.setRemoteImageResource(
    context: Context, viewId: Int, @DrawableRes resId: Int
) {
    setImageViewResource(viewId, resId)
}

/**
 * Does nothing unless the parent is a ConstraintLayout. The string uses ConstraintLayout's ratio
 * format, such as "16:9".
 */
fun View.setDimensionRatio(dimensionRatio: String) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        this.dimensionRatio = dimensionRatio
    }
}

/**
 * Null resets progress to 0. The animated setProgress(int, boolean) exists from API 24 (N), so
 * older versions set progress directly without animation.
 */
fun ProgressBar.setProgressAnimated(progressPercent: Int?, animate: Boolean = false) {
    when {
        progressPercent == null -> progress = 0
        else -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setProgress(progressPercent, animate)
            else progress = progressPercent
        }
    }
}

/**
 * Uses the range's last value as max and its first as progress, so 3..10 gives max 10 and progress
 * 3. Null resets progress but leaves max as it is.
 */
fun ProgressBar.setProgressFromRange(progressRange: IntRange?, animate: Boolean = true) {
    if (progressRange == null) {
        progress = 0
    } else {
        max = progressRange.last
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setProgress(progressRange.first, animate)
        else progress = progressRange.first
    }
}

/**
 * Resource id 0 means no image and hides the view with GONE. The previous drawable stays set.
 */
fun ImageView.setImageResourceOrGone(@DrawableRes resId: Int) {
    if (resId == (0)) {
        hide()
    } else {
        setImageResource(resId)
        show()
    }
}

fun ImageView.setImageResourceOrInvisible(@DrawableRes resId: Int) {
    if (resId == 0) {
        setInvisible()
    } else {
        setImageResource(resId)
        show()
    }
}

/**
 * Sets the top margin to the system bars' top inset plus [marginTop] and consumes the insets.
 */
fun View.applyTopInsetMargin(marginTop: Int) {
    // Runs on every insets dispatch. The margin is recomputed from marginTop each time, so it does
    // not grow: a 24 px top inset with marginTop 8 gives 32.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        view.setMargins(topInPx = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top + marginTop)
        // CONSUMED keeps these insets from reaching child views.
        WindowInsetsCompat.CONSUMED
    }
}

fun TextView.setTextSizeRes(@DimenRes dimenRes: Int) {
    // getDimension already returns pixels, so the pixel unit avoids scaling the size a second
    // time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimenRes))
}

/**
 * Call this while the dialog exists but before it is shown, because the setup runs in its show
 * listener. The cast inside throws if the dialog is not a BottomSheetDialog.
 */
fun Fragment.setupBottomSheetDialog(
    startChild: View,
    skipToBottomOnClose: Boolean = false,
    expandedOnOpen: Boolean = true,
    draggable: Boolean = true
) {
    // Sets 12 dp side margins on the given child and leaves top and bottom as they are.
    startChild.setMarginsDp(12F, null, 12F)
    // Only a fragment shown as a bottom-sheet dialog has a dialog to set up.
    (this as? DialogFragment)?.dialog?.setOnShowListener { dialog ->
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
            // Colour 0 is fully transparent, so the sheet container draws no background of its
            // own.
            it.setBackgroundColor(0)
            BottomSheetBehavior.from(it).apply {
                // With skipCollapsed set, a closing sheet goes straight to hidden instead of
                // stopping collapsed.
                if (skipToBottomOnClose) { skipCollapsed = true }
                if (expandedOnOpen) { state = BottomSheetBehavior.STATE_EXPANDED }
                isDraggable = draggable
            }
        }
    }
}

fun ScrollView.fixedSmoothScrollToY(scrollY: Int) {
    // Waits 200 ms on the view's message queue, then scrolls smoothly to scrollY with x fixed at
    // 0.
    postDelayed({ smoothScrollTo(0, scrollY) }, 200)
}

fun SearchView.clearQueryFocus() {
    if (query.isNotEmpty()) clearFocus()
}

/**
 * Adds a new listener on each call. Focus is cleared when the user starts dragging the list;
 * programmatic scrolls do not clear it.
 */
fun SearchView.clearFocusOnScroll(recycler: RecyclerView) = recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) this@clearFocusOnScroll.clearFocus()
    }
})

fun Toolbar.disableScrollFlags() {
    // Only toolbars inside an AppBarLayout have scroll flags, and others are left alone. Flags of
    // 0 keep the toolbar fixed.
    if (layoutParams !is AppBarLayout.LayoutParams) return
    (layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
}

fun Toolbar.enableScrollFlags() {
    // With these flags the toolbar scrolls off with the content, comes back as soon as scrolling
    // reverses, and snaps fully shown or hidden.
    if (layoutParams !is AppBarLayout.LayoutParams) return
    (layoutParams as AppBarLayout.LayoutParams).scrollFlags = (
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        )
}

fun TextView.setTypefaceRes(@FontRes fontRes: Int) {
    val typeface = context.loadFont(fontRes)
    if (typeface != null) {
        setTypeface(typeface)
    }
}

fun ImageView.setImageTint(@ColorInt colorInt: Int) {
    // 0 clears the tint, so a fully transparent black tint cannot be set this way.
    if (colorInt == 0) {
        ImageViewCompat.setImageTintList(this, null)
    } else {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorInt))
    }
}

fun ImageView.setImageTintRes(@ColorRes colorRes: Int) {
    if (colorRes == 0) {
        setImageTint(0)
    } else {
        setImageTint(context.getColorRes(colorRes))
    }
}

fun TextView.setTextOrHide(value: CharSequence?) {
    // Null or empty text gives GONE. The text is still assigned, so a later setVisibleOrGone(true)
    // shows this value.
    setVisibleOrGone(!value.isNullOrEmpty())
    text = value
}

fun TextView.setTextResOrHide(@StringRes textResId: Int?) {
    when {
        // Null hides the view without changing its text. A resource that resolves to an empty
        // string also hides it.
        textResId == null -> hide()
        else -> setTextOrHide(context.getString(textResId))
    }
}

fun Button.setTextColorRes(@ColorRes colorResId: Int) {
    setTextColor(context.getColorRes(colorResId))
}

fun TextView.setTextColorResOrClear(@ColorRes colorResId: Int) {
    when {
        // Id 0 makes the text transparent rather than restoring a default colour.
        colorResId == 0 -> setTextColor(Color.TRANSPARENT)
        else -> setTextColor(context.getColorRes(colorResId))
    }
}

fun View.setBackgroundColorRes(@ColorRes colorResId: Int) {
    setBackgroundColor(context.getColorRes(colorResId))
}

/** Calls action once the view has not scrolled for 200 ms. */
fun ScrollView.onScrollStopped(action: () -> Unit) {
    // A single shared Runnable, so removeCallbacks cancels exactly the pending run.
    val stopped = Runnable { action() }
    // Each scroll change reposts it, so changes at 0, 50 and 120 ms run action once, at 320 ms.
    // The tree-wide observer also reports scrolls of other views in the same tree.
    viewTreeObserver.addOnScrollChangedListener {
        removeCallbacks(stopped)
        postDelayed(stopped, 200)
    }
}
