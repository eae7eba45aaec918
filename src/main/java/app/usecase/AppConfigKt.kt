/*
 * Extension fetching AppConfig through singleOne, forwarding forceRefresh (default false).
 */
package app.usecase

import com.elnetec.data.memory.entity.AppConfig
import io.reactivex.Single

fun AppConfigSource2.appConfig(forceRefresh: Boolean = false): Single<AppConfig> =
  singleOne(GetAppConfigParam(forceRefresh))
