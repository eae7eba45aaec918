/*
 * Declares the single callback the install presenter uses to toggle continuing.
 */
package app.kids.install

import app.torrano.TorraNoView

interface JalnoLioView : TorraNoView {

    fun setContinueEnabled(enabled: Boolean)
}
