package attachment.details

import lce.LceView


interface AttachmentDetailsView : LceView<AttachmentDetailsData> {

    /**
     * Receives null when the latest update concerns a different attachment.
     */
    fun showPreview(preview: IntRange?)
}
