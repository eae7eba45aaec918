/*
 * Fades a view in or out with an AlphaAnimation and switches its visibility at the animation's
 * start or end. The one-argument forms use 200 ms.
 */
package app.ext

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Fade in the view.
 */
fun fadeIn(view: View) {
    fadeIn(view, 200)
}


/**
 * Fade in the view.
 */
fun fadeIn(view: View, duration: Long) {
    // Already shown at full alpha, so there is nothing to animate. The animation never writes
    // view.alpha, so this check reads whatever alpha was set elsewhere.
    if (view.visibility == View.VISIBLE && view.alpha == 1.0f) { return }

    // Drops any animation still on the view so this fade replaces it.
    view.clearAnimation()
    AlphaAnimation(0.0f, 1.0f).apply {
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                // Made visible at the start so the view is drawn during the whole fade.
                view.visibility = View.VISIBLE
            }
        })
    }.let(view::startAnimation)
}


/**
 * Fade out the view.
 */
fun fadeOut(view: View) {
    fadeOut(view, 200)
}


/**
 * Fade out the view.
 */
fun fadeOut(view: View, duration: Long, onEnd: (() -> Unit)? = null) {
    if (view.visibility == View.GONE && view.alpha == 0.0f) { return }

    view.clearAnimation()
    AlphaAnimation(1.0f, 0.0f).apply {
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Hidden only after the fade finishes, and onEnd runs afterwards, so the callback
                // already sees the view GONE.
                view.visibility = View.GONE
                onEnd?.invoke()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }.let(view::startAnimation)
}
