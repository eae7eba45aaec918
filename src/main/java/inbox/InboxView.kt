package inbox

import com.elnetec.data.memory.entity.Message
import app.mvp.lce.LceView

/**
 * Lets the presenter change the list in place without a full reload.
 */
interface InboxView : LceView<InboxState> {
    fun removeFromNotSeen(message: Message)
    fun showPage(page: List<Message>, moreLink: String?)

    /** A next page failed to load: clears the loading flag, so the page can be asked for again. */
    fun showPageFailure()
}
