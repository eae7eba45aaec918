/*
 * Holds day and night auto-pause minutes; with no defaults, both values must be supplied.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiUserConfig(
        var day_auto_pause_user_inactivity_in_minutes: Int,
        var night_auto_pause_user_inactivity_in_minutes: Int
        ) : HalResource<ApiUserConfig>
