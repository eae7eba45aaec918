/*
 * Cache contract mapping String keys to DownloadedMedia, declaring no members of its own.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.DownloadedMedia

interface DownloadedMediaStore: Cache<String, DownloadedMedia>
