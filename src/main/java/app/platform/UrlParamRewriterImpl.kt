/*
 * Implements UrlParamRewriter by parsing each URL with Uri, rebuilding its query through
 * replaceQueryParams and returning the result as a string. Every public method reaches that one
 * helper, either directly or through the single-value and boolean wrappers. So all rewrites share
 * its ordering: untouched parameters keep their place and the replaced key is appended last.
 */
package app.platform

import android.net.Uri

import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.common.base.host.enums.HostScreen

class UrlParamRewriterImpl : UrlParamRewriter {
    override fun withShareSource(url: String, shareSource: HostScreen): String {
        val uri = Uri.parse(url)
        val newUri = uri.replaceQueryParam("shareSource", shareSource.urlParamValue)
        return newUri.toString()
    }

    override fun withCatalogId(url: String, catalogId: String): String {
        val uri = Uri.parse(url)
        val newUri = uri.replaceQueryParam("catalog", catalogId)
        return newUri.toString()
    }

    override fun withPageAndLimit(url: String, page: Int, limit: Int): String {
        val uri = Uri.parse(url)
        // For example, "/x?page=2&q=a" becomes "/x?q=a&page=5&limit=20" for page 5 and limit 20,
        // since each replacement moves its key to the end.
        val newUri = uri
            .replaceQueryParam("page", page.toString())
            .replaceQueryParam("limit", limit.toString())
        return newUri.toString()
    }

    override fun withPreferredLanguages(url: String, languages: Set<String>): String {
        val uri = Uri.parse(url)
        val newUri = uri.replaceQueryParams("languages[]", languages)
        return newUri.toString()
    }

    override fun withImgixImageParams(url: String, width: Int, forceJpg: Boolean): String {
        val uri = Uri.parse(url)
        val newUri = uri
            .replaceQueryParam("w", width.toString())
            .replaceQueryParam("fit", "max").let {
                when {
                    // Without forceJpg, any existing fm value is left as it is.
                    forceJpg -> it.replaceQueryParam("fm", "jpg")
                    else -> it
                }
            }
        return newUri.toString()
    }

    override fun withClubFilter(url: String, isClubFilter: Boolean): String {
        val uri = Uri.parse(url)
        val newUri = uri.replaceBooleanQueryParam("club", isClubFilter)
        return newUri.toString()
    }

    override fun withSortType(url: String, sortType: SortType): String {
        val uri = Uri.parse(url)
        // With no orderType only sort is replaced, and an existing order parameter stays.
        val finalUri = sortType.orderType?.let {
            uri
                .replaceQueryParam("sort", sortType.paramValue)
                .replaceQueryParam("order", it.paramValue)
        } ?: uri
            .replaceQueryParam("sort", sortType.paramValue)
        return finalUri.toString()
    }

    private fun Uri.replaceQueryParam(key: String, newValue: String): Uri {
        return replaceQueryParams(key, setOf(newValue))
    }

    private fun Uri.replaceQueryParams(key: String, newValue: Set<String>): Uri {
        // The query is rebuilt from scratch. Repeated non-target keys keep all their values.
        val keys = queryParameterNames
        // buildUpon keeps the scheme, path and fragment; only the query is cleared.
        val uriBuilder = buildUpon().clearQuery()
        val startsForList = key.endsWith("[]")
        keys.forEach {
            // for an array key ("name[]") every existing param starting with "name" is dropped
            val paramEqual = when (startsForList) {
                true -> it.startsWith(key.replace("[]", ""))
                false -> it == key
            }
            when {
                paramEqual -> Unit
                else -> getQueryParameters(it).forEach { v -> uriBuilder.appendQueryParameter(it, v) }
            }
        }
        // An empty set appends nothing, so the key is removed entirely.
        newValue.forEach { v ->
            uriBuilder.appendQueryParameter(key, v)
        }
        return uriBuilder.build()
    }

    private fun Uri.replaceBooleanQueryParam(key: String, newValue: Boolean): Uri {
        return replaceQueryParam(key, if (newValue) "1" else "0")
    }
}
