package app.attachment

import com.elnetec.data.memory.entity.Attachment
import app.optional.Optional
import uf.e_2
import uf.i_2
import yd.h_2
import yd.p_2

interface AttachmentRepository {
    /**
     * Values are wrapped in Optional so the stream can emit an empty value.
     */
    val waveforms: h_2<Optional<Array<List<e_2<Float>>>>>
    val attachments: p_2<Attachment>
    fun observeAttachments(): h_2<Optional<Triple<Attachment, i_2, String>>>
    fun getAttachment(attachmentId: String): p_2<Attachment>
    fun clearAttachments()
}
