/*
 * Backs AppConfigStore with a SingleValueStore holding one AppConfig.
 */
package app.cache

import com.elnetec.data.memory.entity.AppConfig
import store.SingleValueStore

class AppConfigStoreImpl : SingleValueStore<AppConfig>(), AppConfigStore
