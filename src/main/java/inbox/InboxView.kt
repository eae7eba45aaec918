package inbox

import com.elnetec.data.memory.entity.Message
import app.mvp.lce.LceView

/**
 * Lets the presenter change the list in place without a full reload.
 */
interface InboxView : LceView<InboxState> {
    fun removeFromNotSeen(message: Message)
    fun showPage(page: List<Message>, moreLink: String?)
}
