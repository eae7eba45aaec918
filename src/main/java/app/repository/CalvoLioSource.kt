package app.repository

import com.elnetec.data.memory.entity.Screen
import yd.v_2

interface CalvoLioSource {

    /**
     * Passing true makes CalvoLioRepository skip the stored screen and go remote.
     */
    fun getScreen(forceRefresh: Boolean): v_2<Screen>
}
