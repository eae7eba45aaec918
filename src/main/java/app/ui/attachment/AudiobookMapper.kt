/*
 * Converts a loaded audiobook into the attachments screen state, keeping only its non-expired
 * attachments.
 */
package app.ui.attachment

import app.ext.nonExpiredAttachments
import com.elnetec.data.memory.entity.Audiobook

object AudiobookMapper : (Audiobook) -> AttachmentsState {
    override fun invoke(audiobook: Audiobook) = AttachmentsState(
        attachments = audiobook.nonExpiredAttachments()
    )
}
