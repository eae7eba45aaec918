package mvp.lce

import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.platform.FeatureFlags
import com.elnetec.data.api.adapter.RetrofitException
import diagnostics.ErrorReporter
import io.reactivex.Single
import kotlin.random.Random
import logging.Logger
import app.mvp.lce.LceView

/**
 * [LcePresenter] is a [RxBasePresenter] that implements
 * Loading-Content-Error mechanics of refreshing data.
 */
abstract class LcePresenter<V : LceView<M>, M : Any>(
    sp: SchedulersProvider,
    private val downloadEnvironmentManager: DownloadConnectionSource
) : RxBasePresenter<V>(sp) {

    /**
     * Although reasonable default value is [RefreshPolicy.NONE]
     * it's always a good idea to **override** this value
     * explicitly in derived class.
     */
    open val refreshPolicy = RefreshPolicy.NONE

    /**
     * Data should be refreshed once a connection is detected if [RefreshPolicy] set accordingly.
     * This flag will be reset to false upon actual data refresh
     * and potentially set to true again in [attachView] or [onShowContent]
     * (depending on [RefreshPolicy]) settings.
     */
    private var refreshPending = false

    /**
     * Does nothing unless refreshPending is set. firstOrError ends after the first true value, so
     * each armed refresh fires at most once.
     */
    private fun subscribeRefreshTrigger() {
        if (!refreshPending) return
        downloadEnvironmentManager.observeMetered()
            .filter { isMetered -> isMetered }
            .firstOrError()
            .applySingleSchedulers()
            .subscribeSingle(
                subId = ID_TRIGGER_REFRESH_SUBSCRIPTION,
                onSuccess = {
                    if (Logger.handlerCount() > 0) {
                        Logger.debug("refreshDataWhenConnectionDetected: refreshing...")
                    }
                    refreshPending = false
                    refreshData()
                }
            )
    }

    private fun markRefreshWhenConnected() {
        if (Logger.handlerCount() > 0) {
            Logger.debug("refreshDataWhenConnectionDetected")
        }
        refreshPending = true
    }

    /**
     * Binds [LceView] to this single.
     *
     * @param pullToRefresh loading state passed to the view (pull-to-refresh state)
     * @param outdatedData currently shown data, compared with the result after a refresh
     */
    fun Single<M>.bindLceSub(pullToRefresh: Boolean, outdatedData: M? = null) {
        enqueue {
            it.showLoading(pullToRefresh)
        }
        // Drops any load still in flight, so an older result can't overwrite this one.
        releaseSubscription(ID_LCE_SUBSCRIPTION)
        this.subscribeSingle({ handleResult(pullToRefresh, it, outdatedData) }, { onLceError(pullToRefresh, it) }, ID_LCE_SUBSCRIPTION)
    }

    private fun handleResult(pullToRefresh: Boolean, newData: M, outdatedData: M?) {
        // With simulateRandomErrors on, a random 0 or 1 is drawn, so about half of the successful
        // results become errors.
        if (FeatureFlags.simulateRandomErrors && IntRange(0, 1).random(Random) == 1) {
            onLceError(pullToRefresh, Exception())
        } else {
            enqueue {
                // Uses M's equals. On pull-to-refresh with equal data, setData and onSetData are
                // skipped and only content is shown again.
                if (pullToRefresh && outdatedData == newData) {
                    if (Logger.handlerCount() > 0) {
                        Logger.debug("onLceSuccess: result unchanged after refresh")
                    }
                    it.showContent()
                    this@LcePresenter.onShowContent(pullToRefresh)
                } else {
                    it.setData(newData)
                    this@LcePresenter.onSetData(pullToRefresh, newData)
                    it.showContent()
                    this@LcePresenter.onShowContent(pullToRefresh)
                }
            }
        }
        // Frees the id once the result is handled.
        releaseSubscription(ID_LCE_SUBSCRIPTION)
    }

    private fun onLceError(pullToRefresh: Boolean, e: Throwable) {
        when (e) {
            is RetrofitException -> {
                // Both branches report the error; only the message differs for UNEXPECTED
                // failures.
                if (e.kind == RetrofitException.ErrorKind.UNEXPECTED) {
                    ErrorReporter.recordError(e, "Unexpected network error")
                    if (Logger.handlerCount() > 0) {
                        Logger.debug(e, "Unexpected network error")
                    }
                } else {
                    ErrorReporter.recordError(e, "Unexpected error")
                    if (Logger.handlerCount() > 0) {
                        Logger.debug(e, "Unexpected error")
                    }
                }
            }
            else -> {
                ErrorReporter.recordError(e, "Unexpected error")
                if (Logger.handlerCount() > 0) {
                    Logger.debug(e, "Unexpected error")
                }
            }
        }
        enqueue {
            it.showError(e, pullToRefresh)
        }
        // An error on a normal load clears every subscription, including a pending refresh
        // trigger. A pull-to-refresh error drops only the load.
        if (!pullToRefresh) {
            clearSubscriptions()
        } else {
            releaseSubscription(ID_LCE_SUBSCRIPTION)
        }
    }

    /**
     * Should be invoked in response to pull-to-refresh
     * gesture.
     */
    fun refreshData() {
        // Puts the view into pull-to-refresh loading and has it load its data again.
        enqueue {
            if (Logger.handlerCount() > 0) {
                Logger.debug("refreshData")
            }
            it.showLoading(true)
            it.loadData(true)
        }
    }

    /**
     * Should be invoked in response to reload button.
     */
    fun reload() {
        enqueue {
            if (Logger.handlerCount() > 0) {
                Logger.debug("reloadData")
            }
            // Also cancels any armed refresh trigger before the non-pull-to-refresh loading state.
            clearSubscriptions()
            //Should we show loading indicator?
            it.showLoading(false)
            it.loadData(false)
        }
    }

    // V i e w

    override fun attachView(view: V) {
        if (Logger.handlerCount() > 0) {
            Logger.debug("attachView")
        }
        super.attachView(view)
        // Marks the refresh on every attach. The trigger is subscribed later, in onShowContent.
        if (refreshPolicy == RefreshPolicy.EACH_VIEW) {
            markRefreshWhenConnected()
        }
    }

    // H o o k s

    /**
     * Invoked when data (value of M) successfully comes from respective source.
     *
     * @param pullToRefresh current state of pull-to-refresh
     * @param data new data arrived from the source
     */
    protected open fun onSetData(pullToRefresh: Boolean, data: M) {
        if (Logger.handlerCount() > 0) {
            Logger.debug("onLceSetData")
        }
    }

    /**
     * Invoked after the view has been told to show content.
     *
     * @param pullToRefresh current state of pull-to-refresh
     */
    protected open fun onShowContent(pullToRefresh: Boolean) {
        if (Logger.handlerCount() > 0) {
            Logger.debug("onLceShowContent")
        }
        // Skipped for pull-to-refresh results, so those results don't mark another refresh.
        if (refreshPolicy == RefreshPolicy.AFTER_FIRST_SHOW_CONTENT && !pullToRefresh) {
            markRefreshWhenConnected()
        }
        // Runs after every content show. It only subscribes when a refresh was marked.
        subscribeRefreshTrigger()
    }

    // T y p e s

    enum class RefreshPolicy {
        EACH_VIEW,
        AFTER_FIRST_SHOW_CONTENT,
        NONE
    }

    companion object {
        const val ID_LCE_SUBSCRIPTION: String = "lce_sub_id"
        const val ID_TRIGGER_REFRESH_SUBSCRIPTION: String = "lce_trigger_refresh_sub_id"
    }

}
