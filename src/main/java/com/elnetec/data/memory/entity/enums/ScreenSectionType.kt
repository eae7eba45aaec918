/*
 * Maps hyphenated screen section labels from JSON to enum values.
 */
package com.elnetec.data.memory.entity.enums

enum class ScreenSectionType(val jsonLabel: String) {
    BANNER_CAROUSEL("banner-carousel"),
    BANNER_STACK("banner-stack"),
    HERO("hero"),
    ITEM_SETS("item-sets"),
    PRODUCT_GRID("product-grid"),
    ONBOARDING_INTRO("onboarding-intro"),
    SEARCH_BOX("search-box"),
    CATEGORY_LIST("category-list");

    companion object {

        /**
         * There is no fallback here: an unknown label such as "footer" gives null, so callers must
         * handle a missing section type.
         */
        fun fromLabel(jsonLabel: String): ScreenSectionType? {
            return values().find { it.jsonLabel == jsonLabel }
        }
    }

}
