/*
 * Shows content languages as checkable chips with a save button, and sends chip toggles and save
 * clicks to PreferredLangsHeaderPresenter, which replies through the PreferredLangsHeaderView
 * calls. Languages arrive through presModel and are drawn once the view is attached. checksState
 * records each toggle and is passed to the presenter as the same map, both for the enable check
 * and for the save.
 */
package com.elnetec.presentation.screen.main.categories.preferredlangsheader

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.databinding.ViewPreferredLangsHeaderBinding
import com.google.android.material.chip.Chip
import dagger.Lazy
import app.ext.getColorRes
import app.ext.setInvisible
import app.ext.setVisibleOrGone
import app.ext.show
import com.jakewharton.rxbinding3.view.clicks

class PreferredLangsHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PreferredLangsHeaderBase<PreferredLangsHeaderView, PreferredLangsHeaderPresenter>(
    context,
    attrs,
    defStyleAttr
), PreferredLangsHeaderView {

    /**
     * Must be assigned before the presenter is created, because createPresenter reads it and
     * reading a lateinit property before assignment throws.
     */
    lateinit var lazyPresenter: Lazy<PreferredLangsHeaderPresenter>

    private val binding: ViewPreferredLangsHeaderBinding by viewBinding(ViewPreferredLangsHeaderBinding::bind)
    /**
     * Holds only languages whose chip has been toggled at least once, so an untouched chip has no
     * entry here. It is cleared on each render so languages from an earlier model are not saved.
     */
    private val checksState = HashMap<ContentLang, Boolean>()

    var presModel: ContentLangs? = null
        set(value) {
            field = value
            // Otherwise the langs are rendered in onAttachedToWindow
            if (isAttachedToWindow) {
                renderLangs(value)
            }
        }

    override fun getLayoutRes(): Int = R.layout.view_preferred_langs_header

    override fun createPresenter(): PreferredLangsHeaderPresenter = lazyPresenter.get()

    override fun hideLoading() {
        binding.saveBtn?.show()
        binding.progressWheel?.hide()
    }

    override fun showLoading() {
        binding.saveBtn?.setInvisible()
        binding.progressWheel?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts disabled because no chip has been toggled right after attach. Chip toggles
        // re-enable it through the presenter.
        setSaveButtonEnabled(false)

        subscribeNoError(binding.saveBtn.clicks()
            ) {
                requestSave()
            }
        // Renders a presModel that was set before attach, which the setter skipped.
        renderLangs(presModel)
    }

    private fun updateSaveState() {
        presenter.refreshSaveState(checksState)
    }

    private fun requestSave() {
        presenter.savePreferredLangs(checksState)
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        binding.saveBtn.isEnabled = enabled
        binding.saveBtn.alpha = if (enabled) 1f else 0.5f
    }

    private fun renderLangs(langs: ContentLangs?) {
        // A null model hides the header and leaves the existing chips as they were.
        setVisibleOrGone(langs != null)
        langs?.let {
            binding.chipsGroup.removeAllViews()
            checksState.clear()
            langs.langs.forEach { lang ->
                val chip = createChip(lang)
                binding.chipsGroup.addView(chip)
            }
        }
    }

    private fun createChip(contentLang: ContentLang): Chip {
        return Chip(context).apply {
            setTextColor(context.getColorRes(R.color.white))
            isCheckable = true
            isClickable = true
            text = contentLang.nativeName

            chipBackgroundColor = ColorStateList.valueOf(context.getColorRes(R.color.violet_dark))

            // Each toggle stores the new state and asks the presenter to recompute whether saving
            // is allowed.
            setOnCheckedChangeListener { _, isChecked ->
                checksState[contentLang] = isChecked
                updateSaveState()
            }
        }
    }
}
