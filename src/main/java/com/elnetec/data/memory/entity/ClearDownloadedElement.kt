/*
 * A plain data holder for one downloaded audiobook's details and its MediaInfoMap.
 */
package com.elnetec.data.memory.entity

import app.download2.MediaInfoMap

data class ClearDownloadedElement(
    val audiobookId: String,
    val title: String,
    val authors: String?,
    val imageUrl: String,
    val mediaInfos: MediaInfoMap
)
