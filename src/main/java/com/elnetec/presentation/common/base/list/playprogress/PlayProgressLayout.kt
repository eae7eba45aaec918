/*
 * Shows an audiobook's overall listening progress as a bar. As in the download layout, it asks its
 * presenter to observe progress for audiobookId on attach and whenever the id changes while
 * attached. The presenter then calls showPlayProgress with each value.
 */
package com.elnetec.presentation.common.base.list.playprogress

import android.content.Context
import android.util.AttributeSet

import com.elnetec.App
import com.elnetec.R
import com.elnetec.R.id as ViewIds
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.presentation.common.base.layout.BaseMvpLayout
import com.elnetec.util.extensions.isAttachedToWindowCompat
import com.elnetec.util.extensions.updateProgress

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class PlayProgressLayout
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseMvpLayout<PlayProgressView, PlayProgressPresenter>(context, attrs, defStyleAttr), PlayProgressView {

    private val presenterProvider = App.appComponent.playProgressComponent()

    // While the view is detached the id is only stored, and onAttachedToWindow makes the request.
    var audiobookId: String? = null
        set(value) {
            field = value
            if (isAttachedToWindowCompat()) {
                requestProgress()
            }
        }

    override fun getLayoutRes() = R.layout.view_play_progress

    override fun onAttachedToWindow() {
        if (o.a.a.d().size > 0) {
            o.a.a.g("onAttachedToWindow [audiobookId: $audiobookId]")
        }
        super.onAttachedToWindow()
        requestProgress()
    }

    override fun createPresenter() = presenterProvider.presenter()

    override fun injectDependencies() = presenterProvider.inject(this)

    fun requestProgress() {
        presenter.observePlayProgress(audiobookId)
    }

    override fun showPlayProgress(progress: PlayProgress?) {
        // A null progress passes a null percent on to updateProgress rather than skipping the
        // call.
        findViewById<MaterialProgressBar>(ViewIds.progressView).updateProgress(progress?.overallProgressPercent)
    }
}
