/*
 * Renders a two-button toggle for the club filter and forwards taps to its presenter. After
 * attach, the left button turns the filter off and the right button turns it on. Each tap is
 * followed by refreshView, which reads the stored flag and calls back into setClubFilterEnabled to
 * recolor both halves.
 */
package com.elnetec.presentation.screen.main.home.screen.clubtoggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewClubToggleBinding
import app.ext.setBackgroundColorRes
import app.ext.setTextColorRes
import dagger.Lazy
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding3.view.clicks

class ClubToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClubToggleBase<ClubToggleView, ClubTogglePresenter>(context, attrs, defStyleAttr),
    ClubToggleView {

    /**
     * Must be assigned before createPresenter is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lazyPresenter: Lazy<ClubTogglePresenter>
    override fun createPresenter(): ClubTogglePresenter = lazyPresenter.get()
    override val layoutRes: Int get() = R.layout.view_club_toggle

    // Binds eagerly in the layout editor, lazily at runtime
    private val bindingDelegate =
        if (isInEditMode) EagerViewBindingProperty(ViewClubToggleBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { it: ClubToggleLayout -> ViewClubToggleBinding.bind(it) }
    private val binding: ViewClubToggleBinding by bindingDelegate

    fun loadData() {
        presenter.refreshView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter writes the flag first and loadData reads it back afterwards, so the
        // repaint shows the value just chosen.
        subscribeSingleSuccess(binding.leftButton.clicks()) {
            presenter.disableClubFilter()
            loadData()
        }
        subscribeSingleSuccess(binding.rightButton.clicks()) {
            presenter.enableClubFilter()
            loadData()
        }
        // The presenter only stores the flag and never repaints, so the view shows the stored
        // state only after refreshView runs.
        loadData()
    }

    /**
     * Enabled gives the right half the club_on background with a black text shadow and white text
     * on both sides; disabled makes the left half white with themed_window_bg text and moves
     * themed_card_bg to the right.
     */
    override fun setClubFilterEnabled(enabled: Boolean) {
        if (enabled) {
            binding.leftBackground.setBackgroundColorRes(R.color.themed_card_bg)
            binding.rightBackground.setBackgroundColorRes(R.color.bg_screen_section_item_sets_element_label_club_on)
            binding.leftButton.setTextColorRes(R.color.white)
            binding.rightButton.setTextColorRes(R.color.white)
            binding.rightButton.setShadowLayer(1f, 1f, 1f, Color.BLACK)
        } else {
            binding.leftBackground.setBackgroundColorRes(R.color.white)
            binding.rightBackground.setBackgroundColorRes(R.color.themed_card_bg)
            binding.leftButton.setTextColorRes(R.color.themed_window_bg)
            binding.rightButton.setTextColorRes(R.color.white)
            // The shadow layer set by the enabled branch stays on the TextView until replaced, so
            // it is cleared here with a zero radius.
            binding.rightButton.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
    }
}
