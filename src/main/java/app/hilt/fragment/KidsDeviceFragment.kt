/*
 * Lets the user pick this device or another one through two radio-style options and a continue
 * button. Option clicks go to KidsDevicePresenter, which calls back through KidsDeviceView to set
 * the icons, the step label and the button. Those callbacks also record the two checked flags. On
 * continue, the flags go back to the presenter, which picks the next screen. The flags are also
 * saved and replayed on restore.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.View

import app.args.FlagParcelable
import app.ext.radioButtonIcon
import com.jakewharton.rxbinding3.view.clicks

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.elnetec.R
import com.elnetec.databinding.FragmentChooseKidsDeviceBinding

import dagger.Lazy

import javax.inject.Inject

class KidsDeviceFragment : HiltBaseFragment<FlagParcelable, KidsDeviceView, KidsDevicePresenter>(
    R.layout.fragment_choose_kids_device
), KidsDeviceView {

    @Inject
    lateinit var lazyPresenter: Lazy<KidsDevicePresenter>

    /**
     * Dagger's Lazy builds the presenter on the first get() and returns that same instance on
     * later calls.
     */
    override fun createPresenter(): KidsDevicePresenter {
        return lazyPresenter.get()
    }

    private val binding: FragmentChooseKidsDeviceBinding by viewBinding(
        CreateMethod.BIND
    )

    // Kept in the saved instance state so the choice is re-applied after restore
    private var isThisCheckedState: Boolean = false
    private var isOtherCheckedState: Boolean = false

    override fun showThisChecked(checked: Boolean) {
        isThisCheckedState = checked
        // The presenter calls this after showOtherChecked(false), so the label ends as step 1 of 3
        // when this device is chosen; choosing the other device runs the calls in reverse order
        // and leaves 1 of 4.
        binding.stepLabel.setStepProgress(1, 3)
        binding.thisDeviceOption.iconResId = radioButtonIcon(checked)
    }

    override fun showOtherChecked(checked: Boolean) {
        isOtherCheckedState = checked
        binding.stepLabel.setStepProgress(1, 4)
        binding.otherDeviceOption.iconResId = radioButtonIcon(checked)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes the checked flags into outState.
        outState.putBoolean(IS_THIS_CHECKED, isThisCheckedState)
        outState.putBoolean(IS_OTHER_CHECKED, isOtherCheckedState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stepLabel.setStepProgress(1, 3)
        // Option clicks only ask the presenter to select; the flags change when it calls back into
        // showThisChecked and showOtherChecked.
        subscribeSingleSuccess(binding.thisDeviceOption.clicks()) { presenter.selectThis() }
        subscribeSingleSuccess(binding.otherDeviceOption.clicks()) { presenter.selectOther() }

        subscribeSingleSuccess(binding.continueButton.clicks()) {
            presenter.navigateByChoice(
                isThisCheckedState,
                isOtherCheckedState
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Bundle.getBoolean returns false for a missing key, so the current value is kept only
        // when there is no saved state at all.
        isThisCheckedState = savedInstanceState?.getBoolean(IS_THIS_CHECKED) ?: isThisCheckedState
        isOtherCheckedState = savedInstanceState?.getBoolean(IS_OTHER_CHECKED) ?: isOtherCheckedState

        // Replays the saved choice so the icons and the continue button match it again; if both
        // flags were true, this device wins.
        when {
            isThisCheckedState -> presenter.selectThis()
            isOtherCheckedState -> presenter.selectOther()
        }
    }

    private companion object {
        /** Keys of the two checked flags in the saved state, so the choice is re-applied after restore. */
        const val IS_THIS_CHECKED = "isThisCheckedState"
        const val IS_OTHER_CHECKED = "isOtherCheckedState"
    }
}
