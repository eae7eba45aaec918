/*
 * Contract for the no-license screen: LCE content plus error, close and instructions-sent.
 */
package app.audiobook.purchase

import app.mvp.lce.LceView

interface LicenseView : LceView<NoLicensePresModel> {
    fun showError()

    fun close()

    fun showInstructionsSent()
}
