package app.usecase

import app.state.ValueRelay
import com.elnetec.data.api.model.ApiFamilyActivationUrl
import v2.MainApiService
import yd.v_2

internal class FamilyActivationUrlProvider(
    private val mainApiService: MainApiService,
    private val kidsAndFamilyDeviceSuccessfullyAdded: ValueRelay.ErrorRelay
) : FamilyActivationUrlCreator {

    /**
     * Requests an activation URL for the code or email. The publish to the relay for a
     * successfully added device is attached to that request through p, not run when create is
     * called.
     */
    override fun create(param: FamilyActivationParam): v_2<ApiFamilyActivationUrl> {
        return mainApiService.getFamilyActivationUrl(codeOrEmail = param.codeOrEmail)
            .p {
                kidsAndFamilyDeviceSuccessfullyAdded.publish(Unit)
            }
    }
}
