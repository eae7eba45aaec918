/*
 * Carries one downloaded audiobook's id, title, optional authors, cover URL and media details.
 */
package com.elnetec.data.memory.entity

import unnamed.MediaInfos

data class CleanDownloadedElement(
    val audiobookId: String,
    val title: String,
    val authors: String?,
    val imageUrl: String,
    val mediaInfos: MediaInfos
)
