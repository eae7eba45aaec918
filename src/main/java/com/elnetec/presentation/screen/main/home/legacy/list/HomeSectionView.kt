package com.elnetec.presentation.screen.main.home.legacy.list

import tb.f_2

/**
 * Adds nothing beyond f_2. It names the view type for its presenter.
 */
interface HomeSectionView : f_2 {
}
