/*
 * Holds an attachment and whether the dialog closes when progress ends.
 */
package attachment.details

import com.elnetec.data.memory.entity.Attachment

class AttachmentDetailsData(val autoCloseOnProgressEnd: Boolean, val attachment: Attachment)
