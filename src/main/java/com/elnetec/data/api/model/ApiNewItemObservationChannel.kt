/*
 * Wraps a single required channel name; it has no default, so callers must pass it.
 */
package com.elnetec.data.api.model

class ApiNewItemObservationChannel(
        var new_item_observation_channel: String
)
