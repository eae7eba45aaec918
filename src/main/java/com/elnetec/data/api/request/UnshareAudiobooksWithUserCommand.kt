/*
 * Has the same fields as the share command, a user id and a set of audiobook ids, under
 * UnshareAudiobooksWithUser.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

class UnshareAudiobooksWithUserCommand(
    val user_id: String,
    val audiobook_ids: Set<String>
) : BaseCommand("UnshareAudiobooksWithUser")
