/*
 * A main-looper Handler reposts scrollTask after every interval. Each run moves one page forward
 * with animation, or, when cycling from the last page, jumps to page 0 without animation.
 * dispatchTouchEvent pauses on down and resumes on up or cancel, but only when that same touch did
 * the pausing. In cycle border mode it also wraps a long enough swipe at either end. A new
 * interval only applies from the next post, and the delay already queued is kept.
 */
package com.elnetec.presentation.common.widget.viewpager.autoscroll

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager that turns to the next page every interval while auto-scroll runs. With cycle on, the
 * last page is followed by the first; a touch pauses scrolling when stopScrollWhenTouch is set.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var interval = DEFAULT_INTERVAL
    private var isCycle = true
    private var stopScrollWhenTouch = true
    private var slideBorderMode = SLIDE_BORDER_MODE_NONE
    private var isAutoScroll = false
    private var isStoppedByTouch = false
    private var downX = 0f

    private val scrollTask = object : Runnable {
        override fun run() {
            scrollOnce()
            // Reposts itself after each turn, so it repeats until stopAutoScroll or detaching
            // removes it.
            handler.postDelayed(this, interval)
        }
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun setCycle(isCycle: Boolean) {
        this.isCycle = isCycle
    }

    fun setStopScrollWhenTouch(stopScrollWhenTouch: Boolean) {
        this.stopScrollWhenTouch = stopScrollWhenTouch
    }

    /**
     * How a swipe past either end behaves (none, cycle, to the parent); with cycle a swipe back
     * from the first page goes to the last one, and on from the last page to the first.
     */
    fun setSlideBorderMode(slideBorderMode: Int) {
        this.slideBorderMode = slideBorderMode
    }

    fun startAutoScroll() {
        isAutoScroll = true
        // Removing the pending task first means repeated starts never queue two tasks that would
        // both turn pages.
        handler.removeCallbacks(scrollTask)
        handler.postDelayed(scrollTask, interval)
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        handler.removeCallbacks(scrollTask)
    }

    private fun scrollOnce() {
        val count = adapter?.count ?: return
        // With no adapter, or with zero or one page, nothing turns, but the task still reposts
        // itself.
        if (count <= 1) return
        val next = currentItem + 1
        when {
            next < count -> setCurrentItem(next, true)
            // With cycle off, the pager stays on the last page.
            isCycle -> setCurrentItem(0, false)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (stopScrollWhenTouch) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN && isAutoScroll) {
                // The pause is marked only if auto-scroll was running, so releasing the touch
                // never starts scrolling that was off.
                isStoppedByTouch = true
                stopAutoScroll()
            } else if ((ev.actionMasked == MotionEvent.ACTION_UP ||
                    ev.actionMasked == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
                isStoppedByTouch = false
                startAutoScroll()
            }
        }
        if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> downX = ev.x
                MotionEvent.ACTION_UP -> {
                    val count = adapter?.count ?: 0
                    val dx = ev.x - downX
                    // Wrapping needs a drag longer than a quarter of the width. On a 1080 px
                    // pager, moving right more than 270 px on page 0 jumps to the last page.
                    if (count > 1 && currentItem == 0 && dx > width / 4) {
                        setCurrentItem(count - 1, false)
                    } else if (count > 1 && currentItem == count - 1 && -dx > width / 4) {
                        setCurrentItem(0, false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending run so the handler holds no callback for a detached pager;
        // isAutoScroll is left as it was.
        handler.removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_INTERVAL = 1500L
        const val SLIDE_BORDER_MODE_NONE = 0
        const val SLIDE_BORDER_MODE_CYCLE = 1
        const val SLIDE_BORDER_MODE_TO_PARENT = 2
    }
}
