/*
 * Gives tests typed access to the singletons of the app's generated Dagger component. Each
 * property asks its provider on every read, so whether two reads give the same object is up to the
 * component's scoping. This class keeps only the component.
 */
package com.elnetec

import android.app.Application
import app.api.AuthApiService
import app.api.MainApiService
import app.cache.TokenStore
import app.player.PlayerState
import app.usecase.SessionApi
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.elnetec.user.session.UserSession
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import v2.AlgoliaApiService

/**
 * The app's own DI graph (DaggerAppComponent's SingletonC), for tests in any package: the running
 * application's (ReleaseApp's) when it has one, else one built as Hilt_ReleaseApp builds it.
 */
class AppGraph(app: Application) {
    /**
     * If the app is not a GeneratedComponentManager, or its component is of another type, a new
     * component is built from the application context; its singletons are then separate from those
     * of the running app.
     */
    private val graph = (app as? GeneratedComponentManager<*>)?.generatedComponent() as? DaggerAppComponent.SingletonC
        ?: DaggerAppComponent.builder().applicationContextModule(ApplicationContextModule(app)).build()

    val tokenStore: TokenStore get() = graph.tokenStoreProvider.get()
    val userSession: UserSession get() = graph.userSessionProvider.get()
    val playerState: PlayerState get() = graph.playerStateProvider.get()
    val authApiService: AuthApiService get() = graph.authApiServiceProvider.get()
    val mainApiService: MainApiService get() = graph.mainApiServiceProvider.get()
    val algoliaApiService: AlgoliaApiService get() = graph.algoliaApiServiceProvider.get()
    val offlineModeToggle: SessionApi get() = graph.sessionApiProvider.get()
    val downloadIndex: WritableDownloadIndex get() = graph.writableDownloadIndexProvider.get()
}
