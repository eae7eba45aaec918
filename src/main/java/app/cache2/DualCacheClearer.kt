package app.cache2

import java.io.IOException
import logging.Logger
import okhttp3.Cache

class DualCacheClearer(
    private val cacheMain: Cache,
    private val cacheImages: Cache
) : Clearable {

    @Throws(IOException::class)
    override fun clear() {
        // Only log when at least one log tree is installed
        if (Logger.tree.count() > 0) {
            Logger.tree.log(message = "clear")
        }

        // If evicting cacheMain throws, cacheImages is never reached and keeps its contents.
        cacheMain.evictAll()
        cacheImages.evictAll()
    }
}
