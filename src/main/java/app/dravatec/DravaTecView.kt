package app.dravatec

import tb.MvpView
import uf.i_2

interface DravaTecView : MvpView {
    fun setPlaying(isPlaying: Boolean, animate: Boolean)
    fun applyLayoutSizes()
    fun loadCover(audiobookId: String, coverImgUrl: String)
    /**
     * The presenter passes null whenever the attachment stream has no attachment.
     */
    fun setAttachmentProgress(progress: i_2?)
    fun setSubtitle(subtitle: String)
    fun setTitle(title: String)
}
