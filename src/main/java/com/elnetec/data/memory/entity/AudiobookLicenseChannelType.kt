/*
 * License channel kinds, each with its own integer priority from 0 to 5.
 */
package com.elnetec.data.memory.entity

enum class AudiobookLicenseChannelType(val priorityToBeUsed: Int) {
    FREE(0),
    SHARED(1),
    PROMOTION(2),
    KIDS(3),
    SUBSCRIPTION(4),
    ONE_OFF(5)
}
