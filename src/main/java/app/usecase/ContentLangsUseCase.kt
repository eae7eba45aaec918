/*
 * Names a SingleBatch from GetContentLangsParam to ContentLangs, adding no members.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ContentLangs

interface ContentLangsUseCase : SingleBatch<GetContentLangsParam, ContentLangs>
