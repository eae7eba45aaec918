/*
 * Shows a TosAgreementDialog2 through the host for a chosen activation method, packing the
 * method's id, name and type into the dialog's Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.TosAgreementDialog2
import app.host.HostContract
import com.elnetec.data.memory.entity.enums.ActivationMethodType

class SubscriptionTosAgreementLauncher(
    private val methodId: String,
    private val methodName: String,
    private val methodType: ActivationMethodType,
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)
    fun show(host: HostContract) {
        val args = TosAgreementDialog2.Args(methodId, methodName, methodType)
        // Reflection needs a public no-argument constructor, so the method details travel only
        // through the arguments Bundle.
        val fragment = TosAgreementDialog2::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as TosAgreementDialog2,
            TosAgreementDialog2.TAG,
            true
        )
    }
}
