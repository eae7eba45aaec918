package com.elnetec.presentation.common.base.productlist.downloadprogress

import app.dialogs.HostView
import app.download3.DownloadBasePresenter
import app.download3.DownloadView
import javax.inject.Inject
import app.mediainfo.MediaInfosProvider
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.usecase.AppAction
import app.usecase.AudiobookQuery
import app.usecase.ParamsInteractor
import app.usecase.RatingsFetcher

/**
 * Adds nothing to DownloadBasePresenter; it gives the layout a concrete presenter type to inject.
 */
class DownloadProgressPresenter @Inject constructor(
        sp: SchedulersProvider,
        ap: PlayerState,
        mip: MediaInfosProvider,
        dn: HostView,
        gai: AudiobookQuery,
        gri: RatingsFetcher,
        tdqi: AppAction,
        qdami: ParamsInteractor
) : DownloadBasePresenter<DownloadView>(sp, ap, mip, dn, gai, gri, tdqi, qdami)
