/*
 * Lists the calls the presenter uses to update the player bar: play state, sizes, cover, progress
 * range and the two text lines.
 */
package app.dravatec

import com.hannesdorfmann.mosby3.mvp.MvpView

interface DravaTecView : MvpView {
    fun setPlaying(isPlaying: Boolean, animate: Boolean)
    fun applyLayoutSizes()
    fun loadCover(audiobookId: String, coverImgUrl: String)
    fun setAttachmentProgress(progress: IntRange?)
    fun setSubtitle(subtitle: String)
    fun setTitle(title: String)
}
