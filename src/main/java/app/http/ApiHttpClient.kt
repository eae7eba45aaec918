package app.http

import okhttp3.OkHttpClient

/**
 * The HTTP client for calls that carry no token: entry point, sign-in and token refresh.
 */
class ApiHttpClient(val client: OkHttpClient)
