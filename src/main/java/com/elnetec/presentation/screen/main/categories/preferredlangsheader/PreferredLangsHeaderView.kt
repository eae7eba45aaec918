/*
 * Callbacks the presenter uses to drive the save button and loading state.
 */
package com.elnetec.presentation.screen.main.categories.preferredlangsheader

import com.hannesdorfmann.mosby3.mvp.MvpView

interface PreferredLangsHeaderView : MvpView {
    fun hideLoading()
    fun showLoading()
    fun setSaveButtonEnabled(enabled: Boolean)
}
