package app.repository

import com.elnetec.data.memory.entity.Audiobook
import yd.v_2

interface AudiobookSource {

    /**
     * forceRefresh is required on every call; it has no default.
     */
    fun getAudiobook(audiobookId: String, forceRefresh: Boolean): v_2<Audiobook>
}
