package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.InboxPage

/**
 * Single batch that turns an InboxPageParam into an InboxPage entity.
 */
interface InboxPageQuery : SingleBatch<InboxPageParam, InboxPage>
