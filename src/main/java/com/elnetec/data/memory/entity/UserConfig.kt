/*
 * Holds optional day and night auto-pause inactivity values, both defaulting to null.
 */
package com.elnetec.data.memory.entity

data class UserConfig(var dayAutoPauseUserInactivityInM: Int? = null, var nightAutoPauseUserInactivityInM: Int? = null)
