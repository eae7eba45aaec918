/*
 * Screen contract for attachment details, adding a nullable preview range.
 */
package attachment.details

import app.mvp.lce.LceView

interface AttachmentDetailsView : LceView<AttachmentDetailsData> {

    fun showPreview(preview: IntRange?)
}
