/*
 * Contract for loading content languages, optionally forcing a network refresh.
 */
package app.repository

import com.elnetec.data.memory.entity.ContentLangs
import io.reactivex.Single

interface ContentLangsRepository {
    fun getContentLangs(forceRefresh: Boolean): Single<ContentLangs>
}
