/*
 * Declares AttachmentsProvider as a SingleProvider that yields a list of Attachment.
 */
package app.usecase

import app.batch.SingleProvider
import com.elnetec.data.memory.entity.Attachment

interface AttachmentsProvider : SingleProvider<List<Attachment>>
