/*
 * Loads the home screen in one of two forms and hands the load to the base presenter's bindLceSub.
 * loadData first reads the home version and then runs the matching loader. The old path wraps the
 * home result in OldHomePresModel. The new path turns the screen result into items and wraps them
 * in NewHomePresModel. After data is set, each value from newConversionDataReceived forces a
 * reload.
 */
package app.home

import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.state.ValueSource
import app.usecase.GetHomeParam
import app.usecase.GetScreenHomeParam
import app.usecase.GetHomeInteractor
import app.usecase.HomeVersion
import app.usecase.MediaInfoCache
import app.usecase.ProductReviewListUseCase
import app.usecase.ScreenStore
import app.usecase.fetchScreenItems
import mvp.lce.LcePresenter
import app.mvp.lce.LceView

class HomePresenter(
    private val schedulersProvider: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val getHomeTypeInteractor: MediaInfoCache,
    private val getHomeInteractor: GetHomeInteractor,
    private val getScreenHomeInteractor: ScreenStore,
    private val optimizeScreenForAdapterInteractor: ProductReviewListUseCase,
    private val newConversionDataReceived: ValueSource<Unit>
) : LcePresenter<LceView<HomePresModel>, HomePresModel>(schedulersProvider, dem) {
    override val refreshPolicy: RefreshPolicy =
        RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    /**
     * The explicit HomePresModel type argument widens the result, so both branches in loadData
     * share one type.
     */
    private fun loadOldHomeData(refresh: Boolean) =
        getHomeInteractor.singleOne(GetHomeParam(refresh))
            .map<HomePresModel> { OldHomePresModel(it) }

    /**
     * The refresh flag reaches only the screen fetch; the item step always gets false.
     */
    private fun loadNewHomeData(refresh: Boolean) =
        getScreenHomeInteractor.singleOne(GetScreenHomeParam(refresh))
            .flatMap { optimizeScreenForAdapterInteractor.fetchScreenItems(it, false) }
            .map<HomePresModel> { NewHomePresModel(it) }

    fun loadData(
        refresh: Boolean,
        currentData: HomePresModel?
    ) {
        val newData = getHomeTypeInteractor
            .getResult()
            .flatMap {
                // This when is the lambda's result, so it must cover every HomeVersion; adding a
                // version will not compile until a branch is added here.
                when (it) {
                    HomeVersion.OLD_HOME -> {
                        loadOldHomeData(refresh)
                    }
                    HomeVersion.NEW_HOME -> {
                        loadNewHomeData(refresh)
                    }
                }
            }
            .applySingleSchedulers()

        newData.bindLceSub(refresh, currentData)
    }

    override fun onSetData(
        refresh: Boolean,
        data: HomePresModel
    ) {
        // The base handling runs first, and the lambda below captures this data, so a later reload
        // passes it as the current data.
        super.onSetData(refresh, data)
        // Reload the data whenever new conversion data is received
        newConversionDataReceived.observe()
            .subscribeFlowable(
                onNext = {
                    loadData(
                        refresh = true,
                        currentData = data
                    )
                },
                subId = "new_conversion_data_received_sub_id"
            )
    }

    companion object
}
