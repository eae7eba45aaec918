/*
 * Shows a list of attachments in a RecyclerView, one AttachmentItemView per row. updateData
 * replaces the whole backing list and refreshes every row, onCreateViewHolder builds the only
 * holder type, and onBindViewHolder hands each holder the attachment at its position.
 */
package app.ui.attachment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.DisposableAdapter
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.presentation.screen.player.details.attachment.AttachmentItemView
import logging.Logger

class AttachmentAdapter : DisposableAdapter<AttachmentAdapter.BaseViewHolder>() {

    /**
     * The adapter's own list: the caller's elements are copied in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val attachments = ArrayList<Attachment>()

    override fun getItemCount() = attachments.size

    fun updateData(newData: List<Attachment>) {
        if (Logger.targetCount() > 0) {
            Logger.i("newDataSet with ${newData.size} elements")
        }
        // Clearing before adding makes this a full replacement. notifyDataSetChanged is needed
        // because no per-item change is reported.
        attachments.clear()
        attachments.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is AttachmentViewHolder) {
            val attachment = attachments[position]
            holder.bind(attachment)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // getItemViewType is not overridden, so RecyclerView reports type 0 and only the
        // attachment branch is reached.
        return when (viewType) {
            ATTACHMENT_VIEW_TYPE -> AttachmentViewHolder(parent)
            else -> throw IllegalStateException("Illegal viewType = $viewType")
        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class AttachmentViewHolder(parent: ViewGroup) :
        BaseViewHolder(AttachmentItemView(parent.context)) {

        private val attachmentLayout: AttachmentItemView = itemView as AttachmentItemView

        fun bind(attachment: Attachment) {
            attachmentLayout.attachment = attachment
        }
    }

    private companion object {
        const val ATTACHMENT_VIEW_TYPE = 0
    }
}
