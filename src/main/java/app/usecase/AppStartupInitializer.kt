/*
 * Starts a set of background refreshes at app start, but only for a subscribed user.
 * getCompletable waits to do this work until it is subscribed. Each refresh is subscribed
 * separately on the schedulers provider rather than chained into the returned Completable, so that
 * Completable does not wait for their results.
 */
package app.usecase

import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeSingleOnJobLogged
import app.notification.base.SchedulersProvider
import app.auth2.UserSession
import io.reactivex.Completable

class AppStartupInitializer(
    private val schedulersProvider: SchedulersProvider,
    private val userManager: UserSession,
    private val getUserInteractor: UserQuery,
    private val getInboxPageInteractor: InboxPageQuery,
    private val updateCurrentPlayProgressInteractor: BaseAudiobookCallback,
    private val tryToInitPlayProgressesInteractor: MediaCommandUseCase,
    private val getAppConfigInteractor: AppConfigSource2,
    private val refreshDownloadedFilesLicensesInteractor: ProductCache
) : RefreshUserDataInteractor {

    private fun runStartupTasks() {
        // Non-subscribed users get no refreshes, and the returned Completable still completes
        // normally.
        if (userManager.isSubscribed) {
            getUserInteractor.getUser(true).subscribeSingleOnJobLogged(schedulersProvider)

            getInboxPageInteractor.fetchInboxPage(true)
                .subscribeSingleOnJobLogged(schedulersProvider)

            updateCurrentPlayProgressInteractor
                .getCompletable()
                .subscribeCompletableOnJobLogged(schedulersProvider)

            tryToInitPlayProgressesInteractor
                .getCompletable()
                .subscribeCompletableOnJobLogged(schedulersProvider)

            refreshDownloadedFilesLicensesInteractor
                .completeOne(RefreshDownloadedLicensesParam(false))
                .subscribeCompletableOnJobLogged(schedulersProvider)

            getAppConfigInteractor
                .singleOne(GetAppConfigParam(true))
                .subscribeSingleOnJobLogged(schedulersProvider)
        }
    }

    /**
     * fromCallable runs the tasks on each subscription, not when this method is called.
     */
    override fun getCompletable(): Completable =
        Completable.fromCallable {
            runStartupTasks()
        }
}
