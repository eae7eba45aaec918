/*
 * Converts a geo-restriction refusal from the server into GeorestrictionException and leaves
 * successes and other errors as they are. A match needs a RetrofitException with status 403 and
 * the message "Product is not available in this country", so a 403 saying "Access denied" is not
 * caught here. On a match, it calls requestAudiobook for the same id through the lazily resolved
 * use case.
 */
package app.audiobook.errors

import api.hasErrorMessage
import api.hasStatusCode
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.usecase.AudiobookUseCase
import app.usecase.requestAudiobook
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.GeorestrictionException
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.SingleTransformer

class GeorestrictionTransformer(
    private val schedulersProvider: SchedulersProvider,
    private val handleAudiobookGeorestrictedInteractor: Lazy<AudiobookUseCase>
) : GeorestrictionTransformerFactory {

    override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { upstream ->
        upstream.onErrorResumeNext { error ->
            var transformedException = error
            if (error is RetrofitException) {
                // The product is geo-restricted: handle it in the background and report a domain error
                if (error.hasStatusCode(403) && error.hasErrorMessage("Product is not available in this country")) {
                    handleAudiobookGeorestrictedInteractor.get().requestAudiobook(audiobookId)
                        .subscribeCompletableOnJobLogged(schedulersProvider)

                    transformedException = GeorestrictionException()
                }
            }
            // Errors that do not match reach this point unchanged, so callers still see the
            // original RetrofitException.
            Single.error<T>(transformedException)
        }
    }

}
