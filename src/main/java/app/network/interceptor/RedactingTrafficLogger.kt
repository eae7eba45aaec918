/*
 * Collects HTTP log lines into one newline-joined buffer, which flush sends to ErrorReporter and
 * then clears. It masks the Authorization header value, and for URLs containing /me or /commands
 * it also masks the string values of the listed JSON keys.
 */
package app.network.interceptor

import diagnostics.ErrorReporter
import diagnostics.HttpLoggingInterceptor
import okhttp3.Headers

class RedactingTrafficLogger : HttpLoggingInterceptor.Logger {
    private var buffer: String? = null
    private val sensitiveHeaders = listOf("Authorization")
    private val redactBodyPaths = listOf("/me", "/commands")
    private val redactedJsonKeys = listOf(
        "token",
        "password",
        "new_password",
        "old_password",
        "email",
        "phone_number"
    )

    override fun logHeader(headers: Headers, i: Int) {
        val name = headers.name(i)
        // Header names are compared case-sensitively, so only the exact name Authorization is
        // masked.
        val value =
            if (sensitiveHeaders.contains(name)) "██"
            else headers.value(i)
        log("${name}: $value")
    }

    override fun flush() {
        buffer?.let {
            ErrorReporter.log(it)
            buffer = null
        }
    }

    override fun logBody(requestUrl: String, body: String) {
        // contains matches anywhere in the URL, so a path such as /media also qualifies.
        val preparedBody = if (redactBodyPaths.any { requestUrl.contains(it) }) {
            redactedJsonKeys.fold(body) { acc, key ->
                acc.replace(Regex("\"$key\":\\s*\"[^\"]+?([^\\/\"]+)\""), """"$key": "██"""")
            }
        } else {
            body
        }
        log(preparedBody)
    }

    override fun log(log: String) {
        buffer = buffer?.let { "$it\n$log" } ?: log
    }

    companion object
}
