/*
 * Holds the chosen languages as a Set, so duplicate entries collapse to one.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ChangePreferredLangsCommand(
    val languages: Set<String>
): BaseCommand("ChangePreferredLanguages")
