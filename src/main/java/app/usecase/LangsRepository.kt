/*
 * Contract for batch Single calls that map AudiobookMediaInfosRequest to MediaInfoMap.
 */
package app.usecase

import app.download2.MediaInfoMap
import app.batch.SingleBatch

interface LangsRepository :
    SingleBatch<AudiobookMediaInfosRequest, MediaInfoMap>
