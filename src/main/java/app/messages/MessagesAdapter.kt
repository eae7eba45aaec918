/*
 * Keeps an in-memory list of messages and binds each one into a card row of a RecyclerView.
 * addToDataSet appends rows, and replaceDataSet swaps both the list and the set of not-seen
 * message ids. Binding consumes a row's not-seen id, shows a fading highlight, and reports
 * MARK_AS_SEEN once. Click subscriptions made through the DisposableAdapter base report CLICK for
 * the row and for its HTML content. Expired messages are dimmed, made non-clickable and labelled
 * in the date line.
 */
package app.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.fadeIn
import com.jakewharton.rxbinding3.view.clicks
import org.ocpsoft.prettytime.PrettyTime
import timber.log.Timber
import app.ext.getColorRes
import app.ext.hide
import app.ext.setVisibleOrGone
import app.ext.setupHtml
import app.ext.show
import app.image.ImageLoader
import app.image.ImageType
import app.ui.list.DisposableAdapter
import com.elnetec.R
import com.elnetec.data.memory.entity.Message
import com.elnetec.databinding.ItemMessageBinding

class MessagesAdapter(
        private val context: Context,
        private val picsLoader: ImageLoader,
        private val prettyTime: PrettyTime,
        private val listener: (Message, MessageAction) -> Unit,
        private val deeplinkListener: (String) -> Unit
) : DisposableAdapter<MessagesAdapter.BaseViewHolder>() {

    /**
     * Backing list for every position; it is changed only by the two data-set methods, which
     * notify the adapter afterwards.
     */
    private val messages = ArrayList<Message>()
    /**
     * Ids still to be reported as seen; bind removes each id the first time its row is shown.
     */
    private val notSeenMessagesIds: MutableList<String> = ArrayList()

    /**
     * Appends without touching the not-seen ids; for example, 10 existing plus 5 new rows notifies
     * positions 10 to 14.
     */
    fun addToDataSet(data: List<Message>) {
        val logger = Timber.Forest
        // Message is only built when a logging tree is planted
        if (logger.treeCount > 0) {
            logger.d("addToDataSet with ${data.size} elements")
        }
        // The size is read before addAll so that it is the first new position.
        val size = messages.size
        messages.addAll(data)
        notifyItemRangeInserted(size, data.size)
    }

    /**
     * Replaces both lists, so any not-seen ids left from the previous set are dropped, and then
     * rebinds every row.
     */
    fun replaceDataSet(newData: List<Message>, notSeenMessagesIds: List<String>) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.i("newDataSet with ${newData.size} elements")
        }
        messages.clear()
        messages.addAll(newData)
        this.notSeenMessagesIds.clear()
        this.notSeenMessagesIds.addAll(notSeenMessagesIds)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    /**
     * RecyclerView's default item view type is 0, so only that case is reachable unless view types
     * are overridden; any other value throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            when (viewType) {
                0 -> {
                    val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    MessageViewHolder(binding)
                }
                else -> error("Illegal viewType = $viewType")
            }

    /**
     * Holders of other BaseViewHolder types are left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            holder.bind(messages[position])
        }
    }

    enum class MessageAction { CLICK, MARK_AS_SEEN }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)


    inner class MessageViewHolder(
            private val binding: ItemMessageBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * These are captured from the freshly inflated layout and reapplied on every bind, so a
         * recycled row starts from the layout's colours.
         */
        private val titleTextColor = binding.title.currentTextColor
        private val dateTextColor = binding.date.currentTextColor
        private val contentTextColor = binding.content.currentTextColor

        fun bind(message: Message) {
            subscribeSingleSuccess(binding.root.clicks()) { listener(message, MessageAction.CLICK) }
            // Removing the id means MARK_AS_SEEN fires once per replaceDataSet; if the same row is
            // bound again later, the highlight is hidden.
            val isMarkedAsNotSeen = notSeenMessagesIds.contains(message.id)
            binding.notSeenMessageBackground.setVisibleOrGone(isMarkedAsNotSeen)
            if (isMarkedAsNotSeen) {
                notSeenMessagesIds.remove(message.id)
                listener(message, MessageAction.MARK_AS_SEEN)
                fadeIn(binding.notSeenMessageBackground, 1000)
            }
            binding.title.setTextColor(titleTextColor)
            binding.date.setTextColor(dateTextColor)
            binding.content.setTextColor(contentTextColor)
            // Resets the card background on each bind, because rows are recycled.
            binding.cardRoot.setBackgroundColor(context.getColorRes(R.color.transparent))

            /* date */
            with(StringBuilder()) {
                // PrettyTime gives a relative phrase such as "3 days ago".
                val date = prettyTime.format(message.createdAt)
                val isExpired = message.isExpired()
                itemView.alpha = if (isExpired) 0.54f else 1.0f
                // This is set after the root click subscription above, because installing a click
                // listener makes a view clickable again.
                itemView.isClickable = !isExpired
                append(date)
                // The expired label is added only when an expiry date exists; otherwise the line
                // holds just the relative date.
                if (message.expiresAt != null && isExpired) {
                    append(" ${context.getString(R.string.unicode_bullet)} ")
                    append(context.getString(R.string.message_offer_expired))
                }
                binding.date.text = toString()
            }

            /* title */
            if (message.title.isNullOrBlank()) {
                binding.title.hide()
            } else {
                binding.title.show()
                binding.title.text = message.title
            }

            /* content */
            if (message.content.isNullOrBlank()) {
                binding.content.hide()
            } else {
                binding.content.show()
                // The content is non-null and non-blank here, which the `!!` relies on; links in
                // the HTML go to deeplinkListener.
                binding.content.setupHtml(
                        message.content!!,
                        fontResource = R.font.themed_font_regular,
                        touchView = itemView,
                        linksListener = deeplinkListener)
                // The HTML content gets its own subscription so taps on the text also report
                // CLICK, unless the message is expired.
                subscribeSingleSuccess(binding.content.clicks().filter { !message.isExpired() }) { listener(message, MessageAction.CLICK) }
            }

            // Visibility is set on every bind, because a recycled row may still show a previous
            // message's image.
            if (message.headerImgUrl.isNullOrBlank()) {
                binding.headerImage.hide()
            } else {
                binding.headerImage.show()
                picsLoader.loadToImageView(message.headerImgUrl!!, binding.headerImage, ImageType.IMAGE)
            }

            if (message.contentImgUrl.isNullOrBlank()) {
                binding.contentImage.hide()
            } else {
                binding.contentImage.show()
                picsLoader.loadToImageView(message.contentImgUrl!!, binding.contentImage, ImageType.COVER)
            }
        }
    }

}
