/*
 * Single batch mapping GetMediaParam inputs to Media results, adding no members.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Media

interface MediaQuery : SingleBatch<GetMediaParam, Media>
