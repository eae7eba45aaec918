package com.elnetec.presentation.screen.main.home.screen.clubtoggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.c_2
import by.kirich1409.viewbindingdelegate.f_2
import com.elnetec.R
import com.elnetec.databinding.ViewClubToggleBinding
import app.ext.setBackgroundColorRes
import app.ext.setTextColorRes
import dagger.Lazy
import rxview.ViewClicks
import util.Schedulers

/**
 * Two-button toggle for the club filter. The left button turns it off and the right button turns
 * it on.
 */
class ClubToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClubToggleBase<ClubToggleView, ClubTogglePresenter>(context, attrs, defStyleAttr),
    ClubToggleView {

    /**
     * Must be assigned before the presenter is first created, or createPresenter throws.
     */
    lateinit var lazyPresenter: Lazy<ClubTogglePresenter>
    override fun createPresenter(): ClubTogglePresenter = lazyPresenter.get()
    override fun getLayoutRes(): Int = R.layout.view_club_toggle

    // Binds eagerly in the layout editor, lazily at runtime
    private val bindingDelegate =
        if (isInEditMode) c_2(ViewClubToggleBinding.bind(this))
        else f_2(Schedulers.bindingCallback()) { ViewClubToggleBinding.bind(it) }
    private val binding: ViewClubToggleBinding by bindingDelegate

    fun loadData() {
        presenter.refreshView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeNoError(ViewClicks.clicks(binding.leftButton)) {
            presenter.disableClubFilter()
        }
        subscribeNoError(ViewClicks.clicks(binding.rightButton)) {
            presenter.enableClubFilter()
        }
        // The click handlers only store the flag and never repaint, so the view shows the stored
        // state only after refreshView runs.
        loadData()
    }

    /**
     * When true, the right side is highlighted and its label gets a one-pixel black shadow. When
     * false, the left side is highlighted.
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
        }
    }
}
