package app.usecase

import app.download2.MediaInfoMap
import app.batch.SingleBatch

/**
 * Single-result batch that maps a MediaDownloadParam to a MediaInfoMap.
 */
interface LangsRepository :
    SingleBatch<MediaDownloadParam, MediaInfoMap>
