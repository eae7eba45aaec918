/*
 * Contract for loading the app config, optionally forcing a refresh.
 */
package app.repository

import com.elnetec.data.memory.entity.AppConfig
import io.reactivex.Single

interface AppConfigSource {

    fun getAppConfig(forceRefresh: Boolean): Single<AppConfig>
}
