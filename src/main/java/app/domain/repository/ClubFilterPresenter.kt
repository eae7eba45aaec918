/*
 * When the flavor allows it, turns on the club filter preference once a signed-in user's club
 * status changes. The outer stream follows present, non-anonymous users and reacts only when the
 * user id changes. For each new user it first disposes the previous inner watcher. If that user's
 * club is not active, it starts a new watcher on the same user's club flag, and that watcher
 * enables the filter on a later change.
 */
package app.domain.repository

import app.auth2.UserSession
import app.ext.filterPresentObservable
import app.ext.subscribeObservableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import com.elnetec.AppFlavor
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Use case - audiobooks list filter as consequence of user account change
 */
class ClubFilterPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val appFlavor: AppFlavor,
    private val userManager: UserSession,
    private val appPrefs: PlayerState
) : SyncFeature {

    private var userSubscription: Disposable? = null
    private var clubFilterSubscription: Disposable? = null

    override fun start() {
        if (appFlavor.isActivateClubFilterWhenActivationEnabled) {
            userSubscription = userManager.observeUser()
                .filterPresentObservable()
                .filter { user -> !user.isAnonymous }
                .distinctUntilChanged { old, new ->
                    if (Timber.treeCount > 0) {
                        Timber.d("distinctUntilChanged [old ${old.id} ${old.isClubActive}] [new ${new.id} ${new.isClubActive}]")
                    }
                    // Users are compared by id only, so club-flag changes for the same user pass
                    // through the inner stream and do not restart the watcher.
                    old.id == new.id
                }
                .subscribeObservableOnAndObserveOn(schedulersProvider)
                .subscribe { user ->
                    clubFilterSubscription?.dispose()

                    // A user whose club is already active gets no watcher, and the filter
                    // preference is left as it is.
                    if (!user.isClubActive) {
                        // skip(1) after distinctUntilChanged drops the current flag. If false is
                        // emitted and then true, only the true enables the filter. A later change
                        // back to false would also call setClubFilterEnabled(true).
                        clubFilterSubscription = userManager.observeUser()
                                .filterPresentObservable()
                                .filter { it.id == user.id }
                                .map { it.isClubActive }
                                .distinctUntilChanged()
                                .skip(1) // only changes after the current state count
                                .subscribeObservableOnAndObserveOn(schedulersProvider)
                                .subscribe({ first ->
                                    if (Timber.treeCount > 0) {
                                        Timber.d("First subscription detected [user $first]")
                                    }
                                    appPrefs.setClubFilterEnabled(true)
                                }, {})
                    }
                }
        }
    }
}
