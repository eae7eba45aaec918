/*
 * Maps a throwable to a localized message and decides whether a retry hint may follow it. Retrofit
 * errors are split first by their wrapped exception and then by error kind, while other throwables
 * are matched by type. Each branch sets errorMessage and, where retrying makes sense, showRetry.
 * The hint is appended only when the caller also asked for it.
 */
package app.ui.feedback

import android.content.Context
import android.database.sqlite.SQLiteFullException
import com.elnetec.R
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.AudiobookDisabledException
import com.elnetec.domain.error.exception.AudiobookOfflineLimitExceededException
import com.elnetec.domain.error.exception.GeorestrictionException
import com.elnetec.domain.error.exception.OfflineModeException
import diagnostics.ErrorReporter
import logging.Logger
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException

class ErrorMessageFormatter(private val context: Context) : ErrorMessageProvider {

    /**
     * The retry hint is lowercased with the device's default locale and appended right after the
     * message, with no separator added here.
     */
    private fun getRetrySuffix(): String {
        val retryActionHint = context.getString(R.string.error_ui_click_to_retry_suffix)
        return retryActionHint.lowercase(Locale.getDefault())
    }

    override fun getErrorMessage(throwable: Throwable, offerRetrying: Boolean): String {
        // Only build the log message when a logging target is installed.
        if (Logger.targetCount() > 0) {
            Logger.d("getErrorMessage: $throwable")
        }
        // Stays false unless a branch opts in, so disabled, georestricted, offline-limit and
        // offline-mode errors never get the retry hint.
        var showRetry = false
        val errorMessage: String

        if (throwable is RetrofitException) {
            when (throwable.exception) {
                is SSLPeerUnverifiedException -> {
                    errorMessage = context.getString(R.string.error_ui_ssl_peer_unverified)
                    showRetry = true
                }
                is OfflineModeException -> {
                    errorMessage = context.getString(R.string.error_ui_offline_mode)
                }
                else -> {
                    errorMessage = when (throwable.kind) {
                        RetrofitException.ErrorKind.HTTP,
                        RetrofitException.ErrorKind.NETWORK -> {
                            val response = throwable.response
                            val statusCode = response?.code()
                            // A 404 gets no retry hint, while any other code or a missing response
                            // does. For example, 503 gives the network text followed by " (503)"
                            // and, if offerRetrying is set, the hint.
                            showRetry = statusCode != 404
                            val body = context.getString(R.string.error_ui_network)
                            if (statusCode != null) {
                                "$body ($statusCode)"
                            } else {
                                body
                            }
                        }
                        RetrofitException.ErrorKind.UNEXPECTED -> {
                            // Unexpected errors are reported before the generic unknown-error text
                            // is returned.
                            ErrorReporter.recordError(throwable, "Unexpected error")
                            if (Logger.targetCount() > 0) {
                                Logger.e(throwable, "Unexpected error")
                            }
                            showRetry = true
                            context.getString(R.string.error_ui_unknown)
                        }
                    }
                }
            }
        } else {
            errorMessage = when (throwable) {
                is AudiobookDisabledException -> {
                    context.getString(R.string.error_ui_audiobook_disabled)
                }
                is GeorestrictionException -> {
                    context.getString(R.string.toast_audiobook_georestricted)
                }
                is AudiobookOfflineLimitExceededException -> {
                    context.getString(R.string.error_ui_audiobook_offline_limit_exceeded)
                }
                is SQLiteFullException -> {
                    // A full database gets its own message but still offers retry.
                    showRetry = true
                    context.getString(R.string.error_ui_out_of_memory)
                }
                else -> {
                    showRetry = true
                    context.getString(R.string.error_ui_unknown)
                }
            }
        }

        val finalMessage = StringBuilder(errorMessage)
        // Both flags must be true: showRetry reflects the error, offerRetrying the caller's
        // request.
        if (showRetry && offerRetrying) {
            val retrySuffix = getRetrySuffix()
            finalMessage.append(retrySuffix)
        }
        return finalMessage.toString()
    }

    override fun getNetworkErrorMessage(): String {
        // Unlike getErrorMessage, this always appends the retry hint.
        val error = context.getString(R.string.error_ui_network)
        return error + getRetrySuffix()
    }
}
