package app.repository

import com.elnetec.data.memory.entity.Screen
import io.reactivex.Single

interface CalvoLioSource {

    /**
     * Passing true makes CalvoLioRepository skip the stored screen and go remote.
     */
    fun getScreen(forceRefresh: Boolean): Single<Screen>
}
