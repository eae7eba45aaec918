/*
 * Static error-reporting facade that forwards logs and exceptions to the installed
 * FirebaseSettings; calls made before installFirebaseWrapper do nothing.
 */
package diagnostics

import com.elnetec.domain.feature.firebase.FirebaseSettings

class ErrorReporter {

    companion object {

        var firebaseWrapper: FirebaseSettings? = null

        fun installFirebaseWrapper(firebaseWrapper: FirebaseSettings) {
            ErrorReporter.firebaseWrapper = firebaseWrapper
        }

        fun log(log: String) {
            firebaseWrapper?.log2(log)
        }

        fun recordError(throwable: Throwable, message: String? = null) {
            // The optional message is logged before the exception is recorded.
            if(message != null) log(message)
            firebaseWrapper?.recordException2(throwable)
        }

        fun recordMessage(message: String) = recordError(Exception(message))
    }
}
