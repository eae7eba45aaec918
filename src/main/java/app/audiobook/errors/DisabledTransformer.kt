/*
 * Maps a server response saying the audiobook is disabled to AudiobookDisabledException, and
 * passes successes and all other errors through untouched. Only a RetrofitException with both
 * status 410 and the message "Audiobook is not available" matches. A match calls deleteAudiobook
 * on the lazily resolved interactor and hands the result to subscribeCompletableOnJobLogged before
 * the domain error is emitted.
 */
package app.audiobook.errors

import api.hasErrorMessage
import api.hasStatusCode
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.usecase.GetUsedMediaContainerInteractor
import app.usecase.deleteAudiobook
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.AudiobookDisabledException
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.SingleTransformer

class DisabledTransformer(
    private val schedulersProvider: SchedulersProvider,
    private val handleAudiobookDisabledInteractor: Lazy<GetUsedMediaContainerInteractor>
) : DisabledTransformerFactory {

    override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { upstream ->
        upstream.onErrorResumeNext {
            var transformedException = it
            if (it is RetrofitException) {
                // The audiobook was disabled on the server: handle it in the background and report a domain error
                if (it.hasStatusCode(410) && it.hasErrorMessage("Audiobook is not available")) {
                    // The deletion's result is not used here: the Single below errors whatever the
                    // deletion's outcome.
                    handleAudiobookDisabledInteractor.get().deleteAudiobook(audiobookId)
                        .subscribeCompletableOnJobLogged(schedulersProvider)
                    transformedException = AudiobookDisabledException()
                }
            }
            Single.error<T>(transformedException)
        }
    }
}
