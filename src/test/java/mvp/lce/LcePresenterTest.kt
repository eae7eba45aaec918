/*
 * Runs LcePresenter against a recording view. A subject-driven connection source and trampoline
 * schedulers make every emission synchronous. The first test checks the order of view calls for a
 * successful load and then a failed pull-to-refresh. The second checks that the EACH_VIEW policy
 * reloads once when the connection returns. The events list shows the calls in the order they
 * happened.
 */
package mvp.lce

import app.download.DownloadConnectionSource
import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import app.mvp.lce.LceView
import app.notification.base.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loading-content-error flow that every list screen's presenter runs through. */
@RunWith(RobolectricTestRunner::class)
class LcePresenterTest {

    /**
     * Feeds both observeMetered and observeOnline, and it only emits what a test pushes after the
     * presenter subscribes.
     */
    private val connected = PublishSubject.create<Boolean>()
    private val events = mutableListOf<String>()

    /**
     * Each callback appends a tagged string, so a test can assert the exact order and the
     * pullToRefresh flags.
     */
    private val view = object : LceView<String> {
        override fun showLoading(pullToRefresh: Boolean) { events += "loading($pullToRefresh)" }
        override fun showContent() { events += "content" }
        override fun showError(e: Throwable, pullToRefresh: Boolean) { events += "error($pullToRefresh)" }
        override fun setData(data: String) { events += "data($data)" }
        override fun loadData(pullToRefresh: Boolean) {}
    }

    /**
     * Trampoline runs work on the calling thread, so each load has finished before load() returns.
     */
    private val schedulers = object : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.trampoline()
    }

    private val connection = object : DownloadConnectionSource {
        override fun observeMetered(): Observable<Boolean> = connected
        override fun isMetered() = false
        override fun isConnected() = true
        override fun observeOnline(): Observable<Boolean> = connected
        override fun observeDeviceInfo(): Observable<DownloadAllowance> = Observable.never()
        override fun getDeviceInfo(): DownloadAllowance = throw UnsupportedOperationException()
        override fun getSettings(): DownloadPermission = throw UnsupportedOperationException()
        override fun observeSettings(): Observable<DownloadPermission> = Observable.never()
    }

    /**
     * A subclass fixing the refresh policy; load passes a Single to bindLceSub with the given
     * pull-to-refresh flag.
     */
    private inner class Presenter(policy: RefreshPolicy) : LcePresenter<LceView<String>, String>(schedulers, connection) {
        override val refreshPolicy = policy
        fun load(source: Single<String>, pullToRefresh: Boolean) = source.bindLceSub(pullToRefresh)
    }

    @Test
    fun loadShowsLoadingThenDataThenContent_andAFailureShowsTheError() {
        val presenter = Presenter(LcePresenter.RefreshPolicy.NONE)
        presenter.attachView(view)

        presenter.load(Single.just("books"), false)
        presenter.load(Single.error(RuntimeException("offline")), true)

        // The first load gives loading(false), data(books) and content. The failing one gives
        // loading(true) and error(true), with no data or content.
        assertEquals(listOf("loading(false)", "data(books)", "content", "loading(true)", "error(true)"), events)
    }

    @Test
    fun eachViewPolicyRefreshesOnceWhenTheConnectionComesBack() {
        val presenter = Presenter(LcePresenter.RefreshPolicy.EACH_VIEW)
        presenter.attachView(view)
        presenter.load(Single.just("books"), false)
        // Cleared so only what the connectivity changes cause is counted.
        events.clear()

        connected.onNext(false)
        connected.onNext(true)
        connected.onNext(true)

        // The offline, online, online sequence produces a single pull-to-refresh loading: the
        // repeated true does not reload again.
        assertEquals(listOf("loading(true)"), events)
    }
}
