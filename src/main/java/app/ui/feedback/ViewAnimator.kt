/*
 * Plays a 500 ms entrance on a view: it fades in from fully transparent while sliding up from 40
 * dp below to its resting position.
 */
package app.ui.feedback

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ext.dpToPx

object ViewAnimator {
    fun playEntranceAnimation(view: View) {
        // Cancel existing animation if any.
        view.clearAnimation()

        val animation = AnimatorSet()
        animation.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", view.context.dpToPx(40f).toFloat(), 0f)
        )
        animation.duration = 500
        animation.start()
    }
}
