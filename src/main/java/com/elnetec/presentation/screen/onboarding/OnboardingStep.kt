/*
 * Defines the fixed sequence of onboarding pages. Declaration order is page order: the pager and
 * the presenter both index values() by position. Reordering the entries therefore reorders the
 * pages and changes which step counts as last and completes onboarding. Each entry holds resource
 * ids for the image, title, subtitle and button text, a filled-button flag, and a title text size.
 */
package com.elnetec.presentation.screen.onboarding

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

enum class OnboardingStep(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val buttonResId: Int,
    val isButtonFilled: Boolean,
    @DimenRes val titleSizeResId: Int = R.dimen.text_size_xlarge
) {
    FIRST(
        R.drawable.vic_onboarding_step_first,
        R.string.onbaording_step_first_title,
        R.string.onbaording_step_first_subtitle,
        R.string.onbaording_step_first_button,
        true,
        R.dimen.text_size_xxlarge_plus
    ),
    SECOND(
        R.drawable.vic_onboarding_step_second,
        R.string.onbaording_step_second_title,
        R.string.onbaording_step_second_subtitle,
        R.string.onbaording_step_continue,
        false
    ),
    THIRD(
        R.drawable.vic_onboarding_step_third,
        R.string.onbaording_step_third_title,
        R.string.onbaording_step_third_subtitle,
        R.string.onbaording_step_continue,
        false
    ),
    /**
     * As the last entry, pressing next on this step completes onboarding instead of advancing.
     */
    FOURTH(
        R.drawable.vic_onboarding_step_fourth,
        R.string.onbaording_step_fourth_title,
        R.string.onbaording_step_fourth_subtitle,
        R.string.onbaording_step_create_account,
        true
    )
}
