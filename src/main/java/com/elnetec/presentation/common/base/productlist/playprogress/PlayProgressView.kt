/*
 * View contract through which the play progress presenter hands a possibly null PlayProgress to
 * its view.
 */
package com.elnetec.presentation.common.base.productlist.playprogress

import com.elnetec.data.memory.entity.PlayProgress
import com.hannesdorfmann.mosby3.mvp.MvpView

interface PlayProgressView : MvpView {

    fun bindPlayProgress(progress: PlayProgress?)
}
