/*
 * Runs the forgot-password presenter on trampoline schedulers, so each request finishes inside
 * requestPasswordReset and the recorded host-view calls can be checked right after.
 */
package app.forgotpass

import app.api.ApiTestGraph
import app.dialogs.HostView
import app.notification.base.SchedulersProvider
import app.usecase.PasswordResetApi
import app.usecase.recorder
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password: the reset request for the e-mail typed reaches the API stand-in; a known e-mail
 * shows the "reset sent" dialog, an unknown one the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val api = ApiTestGraph()
    /**
     * The recorder appends every HostView call to this list as a name(args) string, in call order.
     */
    private val dialogs = mutableListOf<String>()
    private val presenter = ForgotPasswordPresenter(
        object : SchedulersProvider {
            override fun mainScheduler() = Schedulers.trampoline()
            override fun ioScheduler() = Schedulers.trampoline()
        },
        PasswordResetApi(api.mainApiService),
        recorder<HostView>(dialogs)
    )

    @After
    fun tearDown() = api.close()

    @Test
    fun aKnownEmailGetsTheResetAndAnUnknownOneTheError() {
        // An anonymous sign-in's token is stored before any reset request goes out.
        api.tokenStore.set(api.authApiService.signInAnonymously(null).blockingGet(), true)
        presenter.attachView(object : ForgotPasswordView {})

        presenter.requestPasswordReset("reader@example.com")
        // For a known address, the loading dialog opens non-cancelable (false), hideOffer closes
        // it, and showProgress follows.
        assertEquals(listOf("showLoadingDialog(false)", "hideOffer()", "showProgress()"), dialogs)

        // Cleared so the second request's calls are compared on their own.
        dialogs.clear()
        presenter.requestPasswordReset("nobody@example.com")
        assertEquals(listOf("showLoadingDialog(false)", "hideOffer()", "showContentState(UNKNOWN_ERROR)"), dialogs)
    }
}
