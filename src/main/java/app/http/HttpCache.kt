package app.http

import okhttp3.Cache

/**
 * The response cache of the API clients.
 */
class HttpCache(val cache: Cache)
