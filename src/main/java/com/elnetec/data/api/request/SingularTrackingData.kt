/*
 * Wraps one sdid string and, unlike the command classes, extends no BaseCommand.
 */
package com.elnetec.data.api.request

data class SingularTrackingData(
    val sdid: String
)
