/*
 * Builds a support email from the current debug info and hands it to the navigator, completing
 * after sendEmail returns.
 */
package app.usecase

import app.dialogs.Navigator
import app.support.SupportMailInfo
import io.reactivex.Completable

class SupportEmailSender(
    private val getDebugInfoInteractor: ProductQuery,
    private val supportEmailProvider: SupportMailInfo,
    private val activityNavigator: Navigator
) : ActivationMethodsSource {
    override fun completeOne(param: ContactSupportParam): Completable {
        return getDebugInfoInteractor
            .getResult()
            .doOnSuccess { debugInfo ->
                val debugReport = debugInfo.toDebugReport()
                val issueTitle = supportEmailProvider.supportMailTitle
                val mailReceivers = supportEmailProvider.supportEmail
                // With prefix "Hi", the message is "Hi", then a blank line, then the report; a
                // null prefix leaves only the report.
                val mailMessage = param
                    .prefixMessage
                    ?.let { "$it\n\n$debugReport" }
                    ?: debugReport
                // This runs inside doOnSuccess, so the email is sent before completion, and an
                // error from getResult skips it entirely.
                activityNavigator.sendEmail(
                    email = mailReceivers,
                    title = issueTitle,
                    message = mailMessage
                )
            }
            .ignoreElement()
    }
}
