/*
 * Declares an attachment source as Rx streams: optional waveform arrays of float-range lists,
 * lookups by id, automatic display and an optional triple of attachment, IntRange and String.
 */
package app.attachment

import com.elnetec.data.memory.entity.Attachment
import app.optional.Optional


import io.reactivex.Flowable
import io.reactivex.Observable

interface AttachmentRepository {
    val waveforms: Flowable<Optional<Array<List<ClosedFloatingPointRange<Float>>>>>
    fun showAttachmentAutomatically(): Observable<Attachment>
    fun observeAttachments(): Flowable<Optional<Triple<Attachment, IntRange, String>>>
    fun getAttachment(attachmentId: String): Observable<Attachment>
    fun clearAttachments()
}
