package app.cache

import com.elnetec.data.memory.entity.DrmLicense
import com.elnetec.data.memory.entity.DrmLicense_Table
import store.AbstractDbCache
import selrito.a
import selrito.b
import selrito.d
import wc.o_2

/**
 * Licenses are matched on the keyId column, so key must be the license key id.
 */
class DrmLicenseDbCache : AbstractDbCache<String, DrmLicense>(DrmLicense::class), DrmLicenseCache {
    override fun get(key: String): DrmLicense? {
        return o_2.a().b(DrmLicense::class).d(DrmLicense_Table.keyId.a(key)).p()
    }
}
