package app.ui.attachment

import com.elnetec.data.memory.entity.Attachment

/** What the attachments screen shows: the audiobook's attachments that have not expired. */
data class AttachmentsState(val attachments: List<Attachment>)
