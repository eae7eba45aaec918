/*
 * Extension helpers that inspect a failed Retrofit call: the status check compares the HTTP
 * response code, while the other three each parse the error body as ApiVndErrorResponse and fall
 * back to an empty list or false when parsing yields null.
 */
package api

import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.api.model.ApiCatalog
import com.elnetec.data.api.model.ApiVndErrorResponse

internal fun RetrofitException.extractCatalogs(): List<ApiCatalog> {
    return parseErrorBody(ApiVndErrorResponse::class.java)?.catalogs ?: emptyList()
}

internal fun RetrofitException.hasStatusCode(statusCode: Int): Boolean {
    return this.response?.code() == statusCode
}

internal fun RetrofitException.isFirstErrorCausedBy(cause: String): Boolean {
    return parseErrorBody(ApiVndErrorResponse::class.java)?.isFirstErrorCausedBy(cause) ?: false
}

internal fun RetrofitException.hasErrorMessage(message: String): Boolean {
    val errorBody = parseErrorBody(ApiVndErrorResponse::class.java)
    return errorBody?.isMessage(message) ?: false
}
