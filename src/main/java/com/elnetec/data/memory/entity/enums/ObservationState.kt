/*
 * Three observation states, each carrying the icon, the action label, the accessibility label and
 * the dropdown visibility that the action view shows for it.
 */
package com.elnetec.data.memory.entity.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

enum class ObservationState(
    @DrawableRes val actionIconResId: Int,
    @StringRes val actionLabelResId: Int,
    @StringRes val accessibilityLabelResId: Int,
    val isDropdownOnActionViewVisible: Boolean
) {
    /**
     * Both observed states offer stopping observation and show the dropdown, and only their icons
     * differ.
     */
    OBSERVED_LOUD(
        R.drawable.vic_bell_loud,
        R.string.product_details_action_stop_observation,
        R.string.accessibility_stop_observation,
        true
    ),
    OBSERVED_SILENT(
        R.drawable.vic_bell,
        R.string.product_details_action_stop_observation,
        R.string.accessibility_stop_observation,
        true
    ),
    NOT_OBSERVED(
        R.drawable.vic_bell_outline,
        R.string.product_details_action_start_observation,
        R.string.accessibility_start_observation,
        false
    );

    val isLoud get() = this == OBSERVED_LOUD

    /**
     * With only three values, isObserved is exactly the negation of isNotObserved.
     */
    val isObserved get() = this == OBSERVED_LOUD || this == OBSERVED_SILENT

    val isNotObserved get() = this == NOT_OBSERVED
}
