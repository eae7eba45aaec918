/*
 * Shows the subscription terms-of-service text and, when the agree button is clicked, records the
 * agreement and starts activating the chosen subscription method. The text comes from
 * regulationsAgreementProvider as HTML with tappable links. On agree,
 * cachePrefs.isSubscriptionTosAgreement is set and activateSubscriptionMethod is called with the
 * id, payment URL and type from Args. Its Completable is subscribed with schedulersProvider, and
 * then the dialog is dismissed. Args writes all three values as strings, with the type stored by
 * enum name.
 */
package app.dialog2

import com.jakewharton.rxbinding3.view.clicks
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import app.ext.fromHtml
import app.ext.subscribeCompletableOnJobLogged
import app.legal.AgreementTextProvider
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.usecase.ResultUseCase
import app.usecase.activateSubscriptionMethod
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import com.elnetec.databinding.DialogSubscriptionTosAgreementBinding
import javax.inject.Inject

class TosAgreementDialog2 : HiltTosAgreementDialog2<TosAgreementDialog2.Args>() {

    @Inject
    lateinit var cachePrefs: AppPreferences

    @Inject
    lateinit var regulationsAgreementProvider: AgreementTextProvider

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var handleActivateSubscriptionMethodClickedInteractor: ResultUseCase

    @Inject
    lateinit var app: AppFlavor

    companion object {
        val TAG: String = TosAgreementDialog2::class.java.simpleName
    }

    /**
     * This overrides a binding declared by the base class and is inflated lazily without locking.
     */
    override val binding: DialogSubscriptionTosAgreementBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSubscriptionTosAgreementBinding.inflate(layoutInflater)
    }

    override fun isCancelable() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.agreementText.apply {
            // agreementText is forced non-null, so a null text from the provider throws here when
            // the view is created. LinkMovementMethod makes links in the HTML respond to taps.
            text = fromHtml(regulationsAgreementProvider.agreementText!!)
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.agreeButton.clicks().subscribeObservable {
            activateSubscription()
        }
    }

    private fun activateSubscription() {
        // The flag is set before the activation call, so it stays true whatever happens to that
        // call.
        cachePrefs.isSubscriptionTosAgreement = true
        handleActivateSubscriptionMethodClickedInteractor.activateSubscriptionMethod(
            getParcelable().methodId,
            getParcelable().methodPaymentUrl,
            getParcelable().methodType
        ).subscribeCompletableOnJobLogged(schedulersProvider)
        // dismiss is called in the same click handler, straight after the activation call has been
        // subscribed.
        dismiss()
    }

    data class Args(
        val methodId: String,
        val methodPaymentUrl: String,
        val methodType: ActivationMethodType
    ) : Parcelable {

        /**
         * The write order must match the read order in createFromParcel: id, then URL, then the
         * type's name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(methodId)
            out.writeString(methodPaymentUrl)
            out.writeString(methodType.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args =
                Args(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ActivationMethodType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}
