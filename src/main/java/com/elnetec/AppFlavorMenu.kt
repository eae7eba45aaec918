package com.elnetec

import com.elnetec.presentation.screen.main.MenuSection

/** The bottom menu's sections of the flavor, in tab order (KIDS has no inbox). */
val AppFlavor.menuSections: List<MenuSection>
    get() = when (this) {
        AppFlavor.ELNETEC -> listOf(MenuSection.HOME, MenuSection.SCREEN_CATALOG, MenuSection.SEARCH, MenuSection.INBOX, MenuSection.YOURS)
        AppFlavor.KIDS -> listOf(MenuSection.HOME, MenuSection.CATEGORIES, MenuSection.SEARCH, MenuSection.YOURS)
    }
