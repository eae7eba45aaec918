package app.error

import android.view.View

/** A view that shows an error message. */
interface ErrorHost {
    val view: View

    fun setErrorText(text: String?)
}
