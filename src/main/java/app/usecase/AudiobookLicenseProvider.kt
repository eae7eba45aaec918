/*
 * Turns the license channels fetched for one audiobook into a single AudiobookLicenseInfo. The
 * fetched channels are reduced to one preferred channel, whose type becomes an AvailabilityType
 * and whose expiry becomes the used-license date. The resulting Single then goes through the
 * transformer that DisabledTransformerFactory builds for the same audiobook id.
 */
package app.usecase

import app.audiobook.errors.DisabledTransformerFactory
import app.model.AvailabilityType
import com.elnetec.data.memory.entity.AudiobookLicenseChannelType
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import app.api.MainApiService
import io.reactivex.Single

class AudiobookLicenseProvider(
    private val mainApiService: MainApiService,
    private val audiobookDisabledProxy: DisabledTransformerFactory,
) : GetAudiobookLicenseInfoInteractor {


    /**
     * A SAMPLE result means no channel currently allows listening. usedLicenseExpirationDate is then null.
     */
    override fun singleOne(param: GetAudiobookLicenseInfoParam): Single<AudiobookLicenseInfo> {
        // forceRefresh is passed straight to the API call, and the full channel list is kept in
        // the result next to the chosen channel.
        return mainApiService.getAudiobookLicenseChannels(param.forceRefresh, param.audiobookId)
            .map {
                val channel = findPreferredChannel(it)
                AudiobookLicenseInfo(
                    audiobookId = param.audiobookId,
                    audiobookLicenseChannels = it,
                    audiobookUsedLicenseType = when (channel?.type) {
                        AudiobookLicenseChannelType.FREE -> AvailabilityType.AVAILABLE_AS_FREE
                        // SHARED and ONE_OFF licenses both count as being on the user's shelf, and
                        // KIDS and SUBSCRIPTION both count as an active subscription.
                        AudiobookLicenseChannelType.SHARED, AudiobookLicenseChannelType.ONE_OFF -> AvailabilityType.AVAILABLE_ON_SHELF
                        AudiobookLicenseChannelType.PROMOTION -> AvailabilityType.AVAILABLE_IN_PROMOTION
                        AudiobookLicenseChannelType.KIDS, AudiobookLicenseChannelType.SUBSCRIPTION -> AvailabilityType.AVAILABLE_IN_ACTIVE_SUBSCRIPTION
                        null -> AvailabilityType.SAMPLE
                    },
                    usedLicenseExpirationDate = channel?.expiresAt
                )
            }.compose(audiobookDisabledProxy.forAudiobook(param.audiobookId))
    }

    /**
     * Only listenable channels are ranked, highest priorityToBeUsed first; ties keep list order
     * because the sort is stable, and an empty or all-blocked list gives null.
     */
    private fun findPreferredChannel(channels: AudiobookLicenseChannels) = channels.channels
        .filter { it.canListen }
        .sortedByDescending { it.type.priorityToBeUsed }
        .firstOrNull()
}
