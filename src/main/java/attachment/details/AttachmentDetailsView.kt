package attachment.details

import app.mvp.lce.LceView
import uf.i_2

interface AttachmentDetailsView : LceView<AttachmentDetailsData> {

    /**
     * Receives null when the latest update concerns a different attachment.
     */
    fun showPreview(preview: i_2?)
}
