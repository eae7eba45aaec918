package app.usecase

import app.state.ValueRelay
import com.elnetec.data.api.model.ApiKidsCode
import app.api.MainApiService
import io.reactivex.Single

class KidsCodeRepository(
    private val mainApiService: MainApiService,
    private val kidsDeviceSuccessfullyAdded: ValueRelay.ErrorRelay
) : KidsCodeStore {
    /**
     * Only param.name reaches the API; kidsDeviceSuccessfullyAdded is published Unit from the
     * doOnSuccess block.
     */
    override fun singleOne(param: AddKidsDeviceRequest): Single<ApiKidsCode> {
        return mainApiService.addKidsDevice(param.name)
            .doOnSuccess { kidsDeviceSuccessfullyAdded.publish(Unit) }
    }
}
