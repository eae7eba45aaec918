/*
 * Names one user and a set of audiobook ids, so the same id cannot appear twice.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

class ShareAudiobooksWithUserCommand(
    val user_id: String,
    val audiobook_ids: Set<String>
) : BaseCommand("ShareAudiobooksWithUser")
