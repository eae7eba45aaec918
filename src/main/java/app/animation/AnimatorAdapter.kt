/*
 * Subclasses only have to implement onAnimationEnd(Animator). Start, cancel and repeat do nothing,
 * and the two reverse-aware overloads call the interface defaults, which in the platform listener
 * forward to the single-argument callbacks.
 */
package app.animation

import android.animation.Animator

/**
 * Listener with empty callbacks; onAnimationEnd(Animator) is left to subclasses.
 */
abstract class AnimatorAdapter : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        super.onAnimationStart(animation, isReverse)
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
