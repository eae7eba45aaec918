package app.network

import retrofit2.Retrofit

/**
 * The Retrofit of the unauthenticated API client (ApiHttpClient), kept apart from the main one.
 */
class ApiRetrofit(val retrofit: Retrofit)
