package app.ext

import android.os.Handler
import android.os.Looper

fun runOnMainThread(action: () -> Unit) {
    // Always posts, even from the main thread, so action never runs inline.
    Handler(Looper.getMainLooper()).post(action)
}

/** Fails when called off the main thread. */
fun assertMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
}
