/*
 * Inspects each response status and triggers UI reactions without altering the response, which is
 * always returned to the caller. For 403 and 422 the body is parsed as ApiVndErrorResponse, and
 * the interceptor acts only on an exact message match. A disabled account shows a toast and then
 * signs out fully, and a country restriction shows a content state. For 429 and 503 it shows a
 * content state or a toast without reading the body.
 */
package app.network.interceptor

import com.elnetec.data.api.model.ApiVndErrorResponse
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.Lazy
import app.dialogs.HostView
import app.dialogs.Navigator
import app.ext.copyBody
import java.net.HttpURLConnection
import java.nio.charset.Charset
import app.usecase.SignOutScope
import okhttp3.Response
import okhttp3.Interceptor

class ErrorResponseInterceptor(
    private val gson: Gson,
    private val activityNavigator: Lazy<Navigator>,
    private val dialogNavigator: HostView
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())

        when (response.code) {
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
     * Reads through the copyBody extension instead of response.body, and the same response is
     * still returned from intercept afterwards.
     */
    private fun parseErrorBody(response: Response, gson: Gson): ApiVndErrorResponse? {
        return try {
            val source = response.copyBody().source()
            val charset = Charset.forName("UTF-8")
            gson.fromJson(source.readString(charset), ApiVndErrorResponse::class.java)
        } catch (ignored: JsonParseException) {
            null
        }
    }

    private fun handleAccountDisabled(response: Response) =
        parseErrorBody(response, gson)?.let {
            // The comparison is exact and case-sensitive, so any other 403 message is ignored.
            if (it.message == "Account disabled") {
                dialogNavigator.showToast(ToastMessage.ACCOUNT_DISABLED)
                // Lazy.get resolves the navigator only when this branch runs.
                activityNavigator.get().goToLogout(SignOutScope.FULL) // signOut
            }
        }

    private fun handleTooManyRequests() {
        dialogNavigator.showContentState(ContentState.TOO_MANY_REQUESTS)
    }

    private fun handleServiceUnavailableInCountry(response: Response) =
        parseErrorBody(response, gson)?.let {
            if (it.message == "Service not available in this country") {
                dialogNavigator.showContentState(ContentState.SERVICE_UNAVAILABLE_IN_COUNTRY)
            }
        }

    private fun handleServiceUnavailable() {
        dialogNavigator.showToast(ToastMessage.SERVICE_UNAVAILABLE)
    }
}
