/*
 * Loads an attachment by id into an LCE screen, then keeps its preview range updated from progress
 * events and may close the dialog. loadAttachment looks the attachment up in attachmentStore,
 * wraps it with the auto-close flag and hands it to the LCE binding. Once the data is set,
 * onSetData starts two subscriptions on attachmentsManager, each keyed by a constant ID from the
 * companion object. dismiss, openButtonUrl and the auto-close path all end in disableControls on
 * dialogNavigator.
 */
package attachment.details

import app.attachment.AttachmentRepository
import app.cache.DialogHost
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostView
import app.download.DownloadConnectionSource
import app.ext.filterPresentSingle
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.getOrNull
import mvp.lce.LcePresenter

class AttachmentDetailsPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val attachmentStore: DialogHost,
    private val attachmentsManager: AttachmentRepository,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val dialogNavigator: HostView
) : LcePresenter<AttachmentDetailsView, AttachmentDetailsData>(sp, dem) {

    fun dismiss() {
        dialogNavigator.disableControls()
    }

    fun openButtonUrl(buttonUrl: String) {
        deeplinkNavigator.goTo(buttonUrl)
        // The deeplink is opened before the controls are disabled.
        dialogNavigator.disableControls()
    }

    fun loadAttachment(refreshing: Boolean, attachmentId: String, autoCloseOnProgressEnd: Boolean) {
        attachmentStore.findAttachment(attachmentId)
            .filterPresentSingle()
            .map { attachment -> AttachmentDetailsData(autoCloseOnProgressEnd, attachment) }
            .applySingleSchedulers()
            .bindLceSub(refreshing)
    }

    override fun onSetData(refreshing: Boolean, data: AttachmentDetailsData) {
        super.onSetData(refreshing, data)

        // Only progress updates for the attachment shown here are passed on
        attachmentsManager
            .observeAttachments()
            .map {
                // For example, an update whose pair holds attachment "b" while "a" is shown
                // becomes empty, so showPreview receives null.
                if (it.getOrNull()?.first?.id == data.attachment.id) it else Optional.empty()
            }
            .applyFlowableSchedulers()
            .subscribeFlowable({ optionalPreview ->
                enqueue { view ->
                    view.showPreview(optionalPreview?.getOrNull()?.second)
                }
            }, subId = REFRESH_PROGRESS_SUB_ID)

        attachmentsManager
            .getAttachment(data.attachment.id)
            .filter { data.autoCloseOnProgressEnd }
            .firstOrError()
            .applySingleSchedulers()
            .subscribeSingle({ dialogNavigator.disableControls() }, subId = DISCARD_WHEN_TIME_IS_UP_SUB_ID)
    }

    companion object {

        private const val REFRESH_PROGRESS_SUB_ID = "refresh_progress_sub_id"

        private const val DISCARD_WHEN_TIME_IS_UP_SUB_ID = "discard_when_time_is_up_sub_id"
    }
}
