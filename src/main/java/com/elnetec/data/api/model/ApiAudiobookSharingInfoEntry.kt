/*
 * Records whether an audiobook is shared with one user, identified by id and name.
 */
package com.elnetec.data.api.model

class ApiAudiobookSharingInfoEntry(
        var user_id: String = "",
        var name: String = "",
        var shared: Boolean = false
)
