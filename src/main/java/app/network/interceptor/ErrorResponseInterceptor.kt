package app.network.interceptor

import com.elnetec.data.api.model.ApiVndErrorResponse
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.dialogs.HostView
import dialogs.Navigator
import ext.copyBody
import java.net.HttpURLConnection
import java.nio.charset.Charset
import app.usecase.SignOutScope
import vi.d0_2
import vi.w_2

class ErrorResponseInterceptor(
    private val gson: Gson,
    private val activityNavigator: jd.a_2<Navigator>,
    private val dialogNavigator: HostView
) : w_2 {

    /**
     * Handlers only cause side effects. The response is always returned unchanged, and unlisted
     * codes are ignored.
     */
    override fun a(chain: w_2.a_2): d0_2 {

        val response = chain.c(chain.a())

        when (response.t()) {
            HttpURLConnection.HTTP_FORBIDDEN -> handleAccountDisabled(response)
            422 ->
                handleServiceUnavailableInCountry(response)
            429 -> handleTooManyRequests()
            503 -> handleServiceUnavailable()
            else -> Unit // do nothing
        }

        return response
    }

    /**
     * Only JsonParseException is swallowed into null. Other exceptions from reading the body
     * propagate out of the interceptor.
     */
    private fun parseErrorBody(response: d0_2, gson: Gson): ApiVndErrorResponse? {
        return try {
            val source = response.copyBody().D()
            val charset = Charset.forName("UTF-8")
            gson.fromJson(source.W(charset), ApiVndErrorResponse::class.java)
        } catch (ignored: JsonParseException) {
            null
        }
    }

    private fun handleAccountDisabled(response: d0_2) =
        parseErrorBody(response, gson)?.let {
            // The match is exact. A 403 with any other message, or an unparsable body, does
            // nothing.
            if (it.message == "Account disabled") {
                dialogNavigator.showToast(ToastMessage.ACCOUNT_DISABLED)
                activityNavigator.get().signOut(SignOutScope.FULL) // signOut
            }
        }

    private fun handleTooManyRequests() {
        dialogNavigator.showContentState(ContentState.TOO_MANY_REQUESTS)
    }

    private fun handleServiceUnavailableInCountry(response: d0_2) =
        parseErrorBody(response, gson)?.let {
            // A 422 triggers the country state only for this exact message.
            if (it.message == "Service not available in this country") {
                dialogNavigator.showContentState(ContentState.SERVICE_UNAVAILABLE_IN_COUNTRY)
            }
        }

    private fun handleServiceUnavailable() {
        dialogNavigator.showToast(ToastMessage.SERVICE_UNAVAILABLE)
    }
}
