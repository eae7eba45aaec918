/*
 * Loads the section list for the fragment and keeps it current. loadData fetches the raw screen
 * and turns it into adapter items. It then wraps those items in the model and binds the result to
 * the LCE view state. Once content is shown, changes to the preferred languages trigger
 * refreshData. After each set of data, changes to the club filter setting trigger it as well.
 */
package calvolio

import app.state.ValueRelay.PlayerStateRelay as PreferredLangsChanged
import app.player.PlayerState as AppPreferences
import app.notification.base.SchedulersProvider as BaseSchedulersProvider
import app.download.DownloadConnectionSource as AppState
import app.mvp.lce.LceView
import app.usecase.GetCalvoLio
import app.usecase.GetCalvoLioParam
import app.usecase.ProductReviewListUseCase as OptimizeScreenForAdapter
import app.usecase.fetchScreenItems
import mvp.lce.LcePresenter

class CalvoLioPresenter(
    sp: BaseSchedulersProvider, dem: AppState,
    appPrefs: AppPreferences,
    private val preferredLangsChanged: PreferredLangsChanged,
    private val getCalvoLioInteractor: GetCalvoLio,
    private val optimizeScreenForAdapterInteractor: OptimizeScreenForAdapter
) : LcePresenter<LceView<CalvoLioPresModel>, CalvoLioPresModel>(sp, dem) {

    override val refreshPolicy = LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT
    override fun onShowContent(fromUserAction: Boolean) {
        super.onShowContent(fromUserAction)
        // The language subscription starts only after content has been shown.
        preferredLangsChanged.observe()
            .subscribeFlowable({ refreshData() }, subId = "refresh_when_preferred_languages_changed_sub_id")
    }

    private val appPrefs: AppPreferences = appPrefs

    fun loadData(
        refresh: Boolean,
        currentData: CalvoLioPresModel?,
        forceRefresh: Boolean
    ) {

        // refresh goes into the fetch parameter, while forceRefresh (the fragment's Args flag)
        // reaches only fetchScreenItems.
        getCalvoLioInteractor.singleOne(GetCalvoLioParam(refresh))
            .flatMap {
                optimizeScreenForAdapterInteractor.fetchScreenItems(it, forceRefresh)
            }
            .map { CalvoLioPresModel(it) }
            .applySingleSchedulers()
            .bindLceSub(refresh, currentData)
    }

    override fun onSetData(fromUserAction: Boolean, data: CalvoLioPresModel) {
        super.onSetData(fromUserAction, data)
        // Skip the current value so that only later changes trigger a refresh
        appPrefs.observeClubFilterEnabled()
            .skip(1)
            .subscribeObservable({ refreshData() }, subId = "refresh_when_is_club_filter_enabled_changed_sub_id")
    }

    companion object
}
