package app.cache

import app.optional.Optional
import app.optional.toOptional
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.Attachment_Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import selrito.selectFrom

/**
 * The stored attachments (AttachmentDetailsPresenter's attachmentStore): the attachments saved
 * with their audiobooks, looked up by id.
 */
class DialogHost {

    /** The stored attachment with this id, or an empty Optional when none is stored. */
    fun findAttachment(attachmentId: String): Single<Optional<Attachment>> = Single.fromCallable {
        SQLite.select()
            .selectFrom(Attachment::class)
            .where(Attachment_Table.id.eq(attachmentId))
            .querySingle()
            .toOptional()
    }
}
