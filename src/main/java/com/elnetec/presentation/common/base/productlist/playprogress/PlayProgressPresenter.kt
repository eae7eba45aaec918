/*
 * Loads an audiobook's saved play progress from PlayProgressStore, using the schedulers from
 * SchedulersProvider, and queues the result to the attached PlayProgressView.
 */
package com.elnetec.presentation.common.base.productlist.playprogress

import app.cache.PlayProgressStore
import javax.inject.Inject
import logging.Logger
import mvp.lce.RxBasePresenter
import app.optional.getOrNull
import app.notification.base.SchedulersProvider

class PlayProgressPresenter @Inject constructor(
        sp: SchedulersProvider,
        private val playProgressStore: PlayProgressStore
) : RxBasePresenter<PlayProgressView>(sp) {

    // actions

    fun loadPlayProgress(audiobookId: String?) {
        if (Logger.outputCount > 0) {
            Logger.log("loadData [audiobookId: $audiobookId]")
        }
        // A null id skips the store and binds null directly; otherwise an empty optional from the
        // store also binds null, through getOrNull.
        if (audiobookId == null) enqueue { it.bindPlayProgress(null) }
        else playProgressStore.getAsync(audiobookId).applySingleSchedulers().subscribeSingle(
                { playProgress ->
                    enqueue { it.bindPlayProgress(playProgress.getOrNull()) }
                }, subId = "play_progress_init_sub_id")
    }

    companion object
}
