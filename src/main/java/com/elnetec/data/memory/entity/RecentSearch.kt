/*
 * A recent search saved through DBFlow's BaseModel and shown as a ListItem. It keeps the query
 * text, image URLs and a creation time.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel

import java.util.Date

import app.browse.ListItem

/**
 * The default createdAt is the construction time.
 */
class RecentSearch(var query: String = "",
                   var imageUrls: Array<String> = arrayOf(),
                   var createdAt: Date = Date()) : BaseModel(), ListItem {


    companion object {
        const val TABLE_NAME = "RecentSearch"
        const val QUERY = "query"
        /**
         * This column name is spelled differently from the imageUrls property.
         */
        const val IMAGE_URLS = "image_urls"
        const val CREATED_AT = "createdAt"
        const val SEARCH_SESSION_ID = "searchSessionId"
    }
}
