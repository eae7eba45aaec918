/*
 * Turns one server refusal into a domain error and lets every success and every other error pass
 * through unchanged. A RetrofitException with status 403 and message "Access denied" starts an
 * access refresh for the audiobook and is replaced by AccessDeniedException. Other errors, such as
 * a 403 with a different message, are re-emitted as they are.
 */
package app.audiobook.errors

import api.hasErrorMessage
import api.hasStatusCode
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.usecase.ProfileRepository
import app.usecase.refreshAudiobookAccess
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.AccessDeniedException
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.SingleTransformer

class AccessRefreshTransformer(
    private val schedulersProvider: SchedulersProvider,
    private val refreshAudiobookAccessInteractor: Lazy<ProfileRepository>
) : AccessRefreshTransformerFactory {

    override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { upstream ->
        upstream.onErrorResumeNext {
            var transformedException = it
            if (it is RetrofitException) {
                // Access was revoked on the server: refresh it in the background and report a domain error
                if (it.hasStatusCode(403) && it.hasErrorMessage("Access denied")) {
                    // The repository is resolved from Lazy only on this path, and the refresh's
                    // outcome never changes the error emitted below.
                    refreshAudiobookAccessInteractor.get().refreshAudiobookAccess(audiobookId, false).subscribeCompletableOnJobLogged(schedulersProvider)

                    transformedException = AccessDeniedException()
                }
            }
            Single.error(transformedException)
        }
    }
}
