package com.elnetec.presentation.screen.main.home.legacy.list

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Adds nothing beyond MvpView. It names the view type for its presenter.
 */
interface HomeSectionView : MvpView {
}
