package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.InboxPage

/**
 * Single batch that turns a GetInboxPageParam into an InboxPage entity.
 */
interface InboxPageQuery : SingleBatch<GetInboxPageParam, InboxPage>
