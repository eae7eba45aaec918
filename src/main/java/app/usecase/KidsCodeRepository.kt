package app.usecase

import app.state.AppEvents
import com.elnetec.data.api.model.ApiKidsCode
import v2.MainApiService
import yd.v_2

class KidsCodeRepository(
    private val mainApiService: MainApiService,
    private val kidsDeviceSuccessfullyAdded: AppEvents.ValueRelay
) : KidsCodeStore {
    /**
     * Only param.code reaches the API; kidsDeviceSuccessfullyAdded is posted Unit from the p
     * block.
     */
    override fun create(param: Navigator): v_2<ApiKidsCode> {
        return mainApiService.createKidsCode(param.code)
            .p { kidsDeviceSuccessfullyAdded.post(Unit) }
    }
}
