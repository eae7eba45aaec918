package cleardownloaded

import com.elnetec.data.memory.entity.ClearDownloadedElement

/**
 * The downloaded audiobooks that can be deleted, one element each.
 */
data class ClearDownloadedModel(val elements: List<ClearDownloadedElement>)
