/*
 * Declares a single batch that turns a GetAudiobookParam into an Audiobook.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Audiobook

interface AudiobookQuery : SingleBatch<GetAudiobookParam, Audiobook>
