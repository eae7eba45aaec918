/*
 * Fetches the stored DRM license whose keyId column equals the key and returns null when the query
 * finds no row. Other members come from AbstractDbCache.
 */
package app.cache

import com.elnetec.data.memory.entity.DrmLicense
import com.elnetec.data.memory.entity.DrmLicense_Table
import store.AbstractDbCache
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator
import selrito.equalTo
import selrito.selectFrom

class DrmLicenseDbCache : AbstractDbCache<String, DrmLicense>(DrmLicense::class), DrmLicenseCache {
    override fun get(key: String): DrmLicense? {
        return SQLite.select().selectFrom(DrmLicense::class).chainOperator(DrmLicense_Table.keyId.equalTo(key)).querySingle()
    }
}
