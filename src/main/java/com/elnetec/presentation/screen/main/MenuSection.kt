/*
 * Each bottom-bar section links a screen id and its fragment arguments to the label and icon drawn
 * in the bar. A flavor's ordered section list decides which sections appear and their tab indexes.
 */
package com.elnetec.presentation.screen.main

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.args.FlagParcelable
import categories.CategoriesFragment
import com.elnetec.R
import com.elnetec.presentation.common.enums.ScreenId
import calvolio.CalvoLioFragment
import app.search.SearchFragment

enum class MenuSection(
    val fragmentType: ScreenId,
    val fragmentArgs: Parcelable,
    @StringRes val labelResId: Int,
    @DrawableRes val iconResId: Int
) {
    HOME(
        ScreenId.HOME,
        FlagParcelable(),
        R.string.bottom_bar_home,
        R.drawable.vic_home
    ),
    CATEGORIES(
        ScreenId.CATEGORIES,
        CategoriesFragment.Args(),
        R.string.bottom_bar_categories,
        R.drawable.vic_view_headline
    ),
    /**
     * Uses the same label as CATEGORIES, and a tap on either is logged as a catalog menu click.
     */
    SCREEN_CATALOG(
        ScreenId.SCREEN_CATALOG,
        CalvoLioFragment.Args(),
        R.string.bottom_bar_categories,
        R.drawable.vic_search_catalog
    ),
    INBOX(
        ScreenId.INBOX,
        FlagParcelable(),
        R.string.bottom_bar_inbox,
        R.drawable.vic_email
    ),
    YOURS(
        ScreenId.YOURS,
        FlagParcelable(),
        R.string.bottom_bar_yours,
        R.drawable.vic_custom_yours
    ),
    SEARCH(
        ScreenId.SEARCH,
        SearchFragment.Args(),
        R.string.bottom_bar_search,
        R.drawable.vic_search
    )
}
