/*
 * Sends the Firebase token to the server whenever both a signed-in user and a usable token are
 * known. start joins the user stream and the stored token stream, and each resulting pair triggers
 * an updateFirebaseId call. The user stream is filtered by filterPresentObservable and
 * deduplicated by id. The token stream is deduplicated by value and drops the placeholder token.
 * So either a new user id or a new token causes a resend.
 */
package com.elnetec.domain.feature.firebase

import com.elnetec.data.memory.entity.User
import disposables.DisposableMap
import app.ext.filterPresentObservable
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeObservableOnAndObserveOn
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.auth2.UserSession
import app.api.MainApiService

class FirebaseTokenManager(
    private val schedulersProvider: SchedulersProvider,
    private val appPrefs: PlayerState,
    private val userManager: UserSession,
    private val mainApiService: MainApiService
) : FirebaseTokenApi, SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    override fun start() {
        // combineLatest waits until both streams have emitted once, then emits on every later
        // emission from either. A user switch resends the current token, and a token change
        // resends for the current user. Only the token from the pair is used.
        Observable.combineLatest(
                    userManager.observeUser().filterPresentObservable().distinctUntilChanged(UserChangeComparator),
                    appPrefs
                        .observeFirebaseToken()
                        .distinctUntilChanged(TokenChangeComparator)
                        .filter(UninitializedTokenFilter)
                ) { user, firebaseToken ->
                    user to firebaseToken
                }.subscribeObservableOnAndObserveOn(schedulersProvider).subscribeObservable { (_, firebaseToken) ->
            sendFirebaseIdToServer(firebaseToken)
        }
    }

    private fun sendFirebaseIdToServer(firebaseToken: String) {
        if (Timber.treeCount > 0) {
            Timber.i("sendFirebaseIdToServer")
        }

        mainApiService
            .updateFirebaseId(firebaseToken)
            .subscribeCompletableOnJobLogged(schedulersProvider)
    }

    /**
     * distinctUntilChanged suppresses an emission when this returns true, so an identical token
     * string is not sent twice in a row.
     */
    private object TokenChangeComparator : Function2<String, String, Boolean> {
        override fun invoke(
            old: String,
            new: String
        ) = old == new
    }

    /**
     * Users are compared by id only, so changes to other fields of the same user do not cause a
     * resend.
     */
    private object UserChangeComparator : Function2<User, User, Boolean> {
        override fun invoke(
            old: User,
            new: User
        ) = old.id == new.id
    }

    /**
     * This is the same placeholder value that RemoteFirebaseSettings.fetchFirebaseToken checks
     * for, so it is never sent to the server.
     */
    private object UninitializedTokenFilter : Function1<String, Boolean> {
        override fun invoke(token: String) = token != "firebase_token_uninitialized"
    }
}
