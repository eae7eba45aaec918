package app.ui.widget

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Hold-to-repeat touch listener: a press runs the action at once, then again after
 * initialInterval ms and every normalInterval ms after that, until the finger is lifted.
 */
class RepeatTouchListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val action: () -> Unit
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())

    private val repeat = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, normalInterval.toLong())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(repeat)
                action()
                handler.postDelayed(repeat, initialInterval.toLong())
                view.isPressed = true
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                view.isPressed = false
                return true
            }
        }
        return false
    }
}
