/*
 * Screen where the user types a kids or family device name and submits it to AddDevicePresenter.
 * It sets the label and step progress from the Args it was opened with. The continue button and
 * the keyboard's done action both lead to submitName. Text changes keep the button enabled only
 * while the field is non-empty. Args cross the fragment boundary as a hand-written Parcelable.
 */
package app.kids

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.devices.DeviceType
import app.ext.hideKeyboard
import app.ext.setupImeDoneAction
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentInputKidsOrFamilyNameBinding
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.Lazy
import app.kids.HiltKidsOrFamilyNameFragment as BaseInputFragment
import app.torrano.TorraNoView

class KidsOrFamilyNameFragment : BaseInputFragment<KidsOrFamilyNameFragment.Args, TorraNoView, AddDevicePresenter>(
        R.layout.fragment_input_kids_or_family_name
) {

    /**
     * Binds to the already inflated layout view rather than inflating a new one.
     */
    private val binding: FragmentInputKidsOrFamilyNameBinding by viewBinding(CreateMethod.BIND)

    /**
     * Must be assigned before createPresenter runs, or reading it throws.
     */
    lateinit var lazyPresenter: Lazy<AddDevicePresenter>

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.continueButton.clicks().subscribeObservable { submitName() }
        // Checks isEnabled so that pressing done on an empty field submits nothing.
        binding.nameInput.setupImeDoneAction {
            binding.nameInput.hideKeyboard()
            if (binding.continueButton.isEnabled) submitName()
        }
        // disable button if name missing
        binding.nameInput.textChanges()
                .map { it.toString() }
                .map { it.isNotEmpty() }
                .subscribeObservable { binding.continueButton.isEnabled = it }

        // A prefilled name also emits a text change, so the button starts out enabled.
        parcelableArgument.name?.let { binding.nameInput.setText(it) }

        // Kids on the last step shows 3 of 3, kids otherwise shows 3 of 4, and family shows 1 of
        // 2.
        if (parcelableArgument.kidsOrFamily == DeviceType.KIDS && parcelableArgument.isKidsLastStep) {
            binding.label.text = getString(R.string.input_kids_name_to_activate_label)
            binding.stepLabel.setStepProgress(3, 3)
        } else if (parcelableArgument.kidsOrFamily == DeviceType.KIDS && !parcelableArgument.isKidsLastStep) {
            binding.label.text = getString(R.string.input_kids_name_to_generate_label)
            binding.stepLabel.setStepProgress(3, 4)
        } else if (parcelableArgument.kidsOrFamily == DeviceType.FAMILY) {
            binding.label.text = getString(R.string.input_family_name_to_get_activation_url_label)
            binding.stepLabel.setStepProgress(1, 2)
        }

    }

    override fun createPresenter(): AddDevicePresenter {
        return lazyPresenter.get()
    }

    private fun submitName() {
        presenter.addDevice(parcelableArgument.kidsOrFamily, parcelableArgument.isKidsLastStep, binding.nameInput.text.toString())
    }

    /**
     * The parcel order is the enum name, then the nullable name, then the flag as 1 or 0;
     * ArgsCreator must read in that same order.
     */
    data class Args(val kidsOrFamily: DeviceType, val name: String?, val isKidsLastStep: Boolean) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(kidsOrFamily.name)
            out.writeString(name)
            out.writeInt(if (isKidsLastStep) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                        DeviceType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
