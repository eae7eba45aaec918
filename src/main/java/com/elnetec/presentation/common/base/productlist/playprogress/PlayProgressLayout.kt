/*
 * Compound view that shows how far an audiobook has been played as an animated progress bar.
 * Attaching to a window, or changing audiobookId after layout, asks the presenter for the stored
 * progress. The result comes back through bindPlayProgress.
 */
package com.elnetec.presentation.common.base.productlist.playprogress

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.databinding.ViewPlayProgressBinding
import app.ext.isLaidOut
import app.ext.setProgressAnimated
import com.elnetec.presentation.common.base.view.BaseMvpCompoundView
import dagger.Lazy
import javax.inject.Inject
import logging.Logger

class PlayProgressLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PlayProgressBase<PlayProgressView, PlayProgressPresenter>(context, attrs, defStyleAttr), PlayProgressView {

    private val binding by viewBinding(ViewPlayProgressBinding::bind)

    override fun getLayoutRes() = R.layout.view_play_progress

    @Inject
    lateinit var lazyPresenter: Lazy<PlayProgressPresenter>

    override fun createPresenter() = lazyPresenter.get()

    /**
     * Before layout the new id is only stored, and onAttachedToWindow picks it up.
     */
    var audiobookId: String? = null
        set(value) {
            field = value
            if (isLaidOut()) {
                refreshPlayProgress()
            }
        }

    fun refreshPlayProgress() {
        presenter.loadPlayProgress(audiobookId)
    }

    override fun bindPlayProgress(progress: PlayProgress?) {
        // With no stored progress, the bar is given null rather than a percentage.
        binding.progressView.setProgressAnimated(progress?.overallProgressPercent)
    }

    override fun onAttachedToWindow() {
        if (Logger.outputCount > 0) {
            Logger.log("onAttachedToWindow [audiobookId: $audiobookId]")
        }
        super.onAttachedToWindow()
        // Each attach reloads, so progress saved while the view was detached is picked up.
        refreshPlayProgress()
    }
}
