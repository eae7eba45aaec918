/*
 * Contract for loading one audiobook by id, optionally forcing a refresh.
 */
package app.repository

import com.elnetec.data.memory.entity.Audiobook
import io.reactivex.Single

interface AudiobookSource {

    fun getAudiobook(audiobookId: String, forceRefresh: Boolean): Single<Audiobook>
}
