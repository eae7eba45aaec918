/*
 * Cache contract for DRM licenses keyed by string identifiers.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.DrmLicense

interface DrmLicenseCache : Cache<String, DrmLicense>
