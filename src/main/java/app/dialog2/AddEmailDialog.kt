/*
 * Shows a MaterialDialog that reads an email from the credentials layout and submits it to the
 * injected use case, either adding or changing it depending on the ModifyAction in Args. The title
 * is chosen from Args.type. Confirming shows the loading dialog and runs completeOne with an
 * AddOrChangeEmailParam. On success it calls hideOffer and dismisses. On error it calls only
 * hideOffer, so the dialog stays open. The positive button is enabled or disabled by the layout's
 * observeValidity stream. Args stores the ModifyAction in a Parcel by its enum name.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.dialogs.HostView
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnAndObserveOn
import app.model.ModifyAction
import app.notification.base.SchedulersProvider
import app.usecase.AddOrChangeEmailParam
import app.usecase.SingleParamUseCase
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.databinding.DialogAddEmailBinding
import javax.inject.Inject


class AddEmailDialog : HiltAddEmailDialog<AddEmailDialog.Args>() {
    companion object {
        val TAG = AddEmailDialog::class.java.simpleName
    }

    @Inject lateinit var schedulersProvider: SchedulersProvider

    @Inject lateinit var addEmailInteractor: SingleParamUseCase

    @Inject lateinit var dialogNavigator: HostView

    /**
     * Inflated once on first access, so credentialsView and the custom view root both come from
     * the same inflation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogAddEmailBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(state: Bundle?): Dialog {
        val credentialsView = binding.credentialsLayout
        val addEmailDialog: MaterialDialog = binding.root.let {
            // The when has no else branch, so as an expression it must cover every ModifyAction
            // value.
            val titleRes = when (getParcelable().type) {
                ModifyAction.CHANGE -> R.string.pref_account_add_or_change_email_change_title
                ModifyAction.ADD -> R.string.pref_account_add_or_change_email_add_title
            }
            MaterialDialog(requireHostActivity())
                    .title(titleRes)
                    .positiveButton(R.string.dialog_confirm) {
                        dialogNavigator.showLoadingDialog()
                        // The email is read when the button is clicked, not when the dialog is
                        // built, so the current text is submitted.
                        with(AddOrChangeEmailParam(getParcelable().type, credentialsView.email)) {
                            addEmailInteractor.completeOne(this).subscribeCompletableOnAndObserveOn(schedulersProvider)
                                    .subscribeCompletable({
                                        dialogNavigator.hideOffer()
                                        dismiss()
                                    }, {
                                        // The error path does not call dismiss, so the entered
                                        // email stays on screen for another attempt.
                                        dialogNavigator.hideOffer()
                                    })
                        }
                    }
                    .negativeButton(R.string.dialog_cancel) { dismiss() }
                    .noAutoDismiss()
                    .cancelable(true)
                    .customView(view = it, scrollable = true)
        }
        val positiveButton = addEmailDialog.getActionButton(WhichButton.POSITIVE)
        // Until the validity stream emits, the positive button keeps its default enabled state.
        credentialsView.observeValidity()
                .subscribeObservable { positiveButton.isEnabled = it }
        return addEmailDialog
    }

    class Args(val type: ModifyAction) : Parcelable {

        // Parcelable

        override fun writeToParcel(out: Parcel, maskOfFlags: Int) {
            // Restoring uses valueOf on this name, so renaming a ModifyAction constant breaks Args
            // already saved in a Parcel.
            out.writeString(type.name)
        }

        override fun describeContents() = 0

        companion object {
            @Suppress("unused")
            @JvmField val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        class ArgsCreator : Parcelable.Creator<Args> {

            override fun createFromParcel(parcel: Parcel) = Args(ModifyAction.valueOf(parcel.readString()))

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        // Object

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rather than using is means subclasses never equal an Args.
            if (javaClass != other?.javaClass) return false

            other as Args
            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Args(type=$type)"
        }

    }
}
