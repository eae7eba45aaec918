package app.repository

import com.elnetec.data.memory.entity.AppConfig
import yd.v_2

interface AppConfigSource {

    /**
     * Passing true makes AppConfigRepository skip the stored config and go remote.
     */
    fun getAppConfig(forceRefresh: Boolean): v_2<AppConfig>
}
