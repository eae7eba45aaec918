/*
 * Holds the inbox list state that the presenter builds and the fragment changes in place. A null
 * moreLink means there are no further pages.
 */
package inbox

import com.elnetec.data.memory.entity.Message

data class InboxState(
        val messages: MutableList<Message> = mutableListOf(),
        var moreLink: String? = null,
        var isLoadingPage: Boolean = false,
        var notSeenMessagesIds: MutableList<String>) {

    override fun toString(): String {
        return "InboxPresModel(messages=" + messages + ", moreLink=" + moreLink + ", isLoadingPage=" + isLoadingPage + ", notSeenMessagesIds=" + notSeenMessagesIds + ")"
    }

}
