/*
 * HAL resource of four nullable audiobook flags; each stays null unless a value is assigned, which
 * is not the same as false.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiAudiobookContext(
        var is_enabled: Boolean?  = null,
        var is_visible: Boolean? = null,
        var is_free: Boolean? = null,
        var is_premium: Boolean? = null
) : HalResource<ApiAudiobookContext>
