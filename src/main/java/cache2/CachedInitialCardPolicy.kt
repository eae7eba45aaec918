package cache2

import app.player.AppPreferences
import com.elnetec.data.memory.entity.enums.ProductType
import java.util.concurrent.TimeUnit

class CachedInitialCardPolicy(private val cachePrefs: AppPreferences

) : InitialCardPolicy {

    /**
     * Policy state is kept in [AppPreferences];
     * this method updates it each time it returns true
     */
    override fun shouldShowInitialCard(productType: ProductType,
                                       isFaved: Boolean,
                                       isInitialCard: Boolean): Boolean {
        var showInitialFavCard = false
        // Any other product type, a faved product or a non-initial card yields false without
        // touching preferences.
        if (productType == ProductType.PODCAST && !isFaved && isInitialCard) {
            val cacheSize: Long = cachePrefs.favShowcaseLastViewInMs
            val seqNo: Int = cachePrefs.favShowcaseViewCount
            val currentTime = System.currentTimeMillis()
            // favShowcaseLastViewInMs holds the epoch millis of the last showing; e.g. shown at t, next allowed
            // only after t + 86,400,000.
            val expired = currentTime - cacheSize > TimeUnit.HOURS.toMillis(24L)
            // favShowcaseViewCount counts showings, capping the card at 10 in total.
            val withinSeqLimit = seqNo < 10
            val onboarded = cachePrefs.hasUserFavedAnyPodcast

            showInitialFavCard = expired && withinSeqLimit && !onboarded
            if (showInitialFavCard) {
                // Written only when shown, so a refused check never restarts the 24-hour window.
                cachePrefs.favShowcaseViewCount = seqNo + 1
                cachePrefs.favShowcaseLastViewInMs = currentTime
            }
        }
        return showInitialFavCard
    }
}
