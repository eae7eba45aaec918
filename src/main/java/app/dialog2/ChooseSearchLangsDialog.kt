/*
 * Shows a picker for search languages where the user chooses either the preferred languages or
 * exactly one non-preferred language, and reports the choice through one of two injected relays.
 * onViewCreated marks the fixed preferred row and adds one row per entry in Args. Each click
 * publishes to its relay and then dismisses, so at most one choice is sent per showing.
 */
package app.dialog2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ext.radioButtonIcon
import app.ext.requireHostActivity
import app.languages.ContentLangAndCheckState
import app.state.ValueRelay
import com.elnetec.R
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.databinding.DialogChooseSearchLangsBinding
import com.elnetec.presentation.common.widget.ActionView
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ChooseSearchLangsDialog : SecondaryHiltFragment<ChooseSearchLangsDialog.Args>() {

    /**
     * Gets Unit when the preferred-languages row is clicked; the relay type is used as it stands.
     */
    @Inject
    lateinit var searchWithPreferredLangsChosen: ValueRelay.SleepTimerRelay

    /**
     * Gets the ContentLang of whichever non-preferred row is clicked.
     */
    @Inject
    lateinit var searchWithNonPreferredLangChosen: ValueRelay.ContentLangRelay

    /**
     * Inflated on first access; NONE skips locking, so access must stay on one thread.
     */
    override val binding: DialogChooseSearchLangsBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogChooseSearchLangsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val preferenceActionView = binding.preferredActionView
        // The preferred row shows as selected only when no entry is checked. For example, [A
        // unchecked, B checked] makes any() true, so the row gets radioButtonIcon(false). An empty
        // list gives true.
        preferenceActionView.iconResId = radioButtonIcon(!getParcelable().nonPrefferedLangAndCheckStates.any { it.isChecked })
        subscribeNoError(preferenceActionView.clicks()) {
            notifyPreferredLangsChosen()

            dismiss()
        }

        // Rows are appended after the layout's existing children in list order. Each click lambda
        // captures its own entry, so it publishes that row's language.
        for (langAndCheckState in getParcelable().nonPrefferedLangAndCheckStates) {
            val actionView = ActionView(requireHostActivity())
            actionView.titleText = langAndCheckState.contentLang.nativeName
            actionView.iconResId = radioButtonIcon(langAndCheckState.isChecked)
            actionView.iconTintResId = R.color.themed_accent

            subscribeNoError(actionView.clicks()) {
                notifyNonPreferredLangChosen(langAndCheckState.contentLang)

                dismiss()
            }

            binding.rootLayout.addView(actionView)
        }
    }

    private fun notifyNonPreferredLangChosen(lang: ContentLang) {
        searchWithNonPreferredLangChosen.publish(lang)
    }

    private fun notifyPreferredLangsChosen() {
        searchWithPreferredLangsChosen.publish(Unit)
    }

    /**
     * Carries the non-preferred languages with their check states; getParcelable reads it back in
     * onViewCreated.
     */
    @Parcelize
    data class Args(
        val nonPrefferedLangAndCheckStates: List<ContentLangAndCheckState>
    ) : Parcelable


    companion object {
        val TAG: String = ChooseSearchLangsDialog::class.java.simpleName
    }
}
