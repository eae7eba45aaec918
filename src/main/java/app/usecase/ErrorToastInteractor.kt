/*
 * Sends a purchase-intent report through MainApiService, using the audiobook id and email from
 * ReportPurchaseIntentParam.
 */
package app.usecase

import app.dialogs.HostView
import io.reactivex.Completable
import app.api.MainApiService

class ErrorToastInteractor(
    private val mainApiService: MainApiService,
    private val dialogNavigator: HostView,
) : GetInboxPageUseCase {
    override fun completeOne(param: ReportPurchaseIntentParam): Completable {
        return mainApiService.reportPurchaseIntent(param.audiobookId, param.email)
            .doOnError { error: Throwable -> dialogNavigator.showNetworkError(error) }
    }
}
