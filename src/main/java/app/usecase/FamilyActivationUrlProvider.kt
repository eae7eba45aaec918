package app.usecase

import app.state.ValueRelay
import com.elnetec.data.api.model.ApiFamilyActivationUrl
import app.api.MainApiService
import io.reactivex.Single

class FamilyActivationUrlProvider(
    private val mainApiService: MainApiService,
    private val kidsAndFamilyDeviceSuccessfullyAdded: ValueRelay.ErrorRelay
) : FamilyActivationUrlSource {

    /**
     * Requests an activation URL for the code or email. The publish to the relay for a
     * successfully added device is attached to that request through doOnSuccess, not run when
     * singleOne is called.
     */
    override fun singleOne(param: FamilyActivationParam): Single<ApiFamilyActivationUrl> {
        return mainApiService.addFamilyDevice(param.codeOrEmail)
            .doOnSuccess {
                kidsAndFamilyDeviceSuccessfullyAdded.publish(Unit)
            }
    }
}
