/*
 * One page of new-item notifications, pairing a nullable link from the HAL link named next with
 * notifications embedded under app:new-item-notification, empty by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiNewItemNotificationListPage(
        @HalLink(name = "next") var linkNext: String? = null,
        @HalEmbedded(name = "app:new-item-notification") val newItemNotifications: ArrayList<ApiNewItemNotification> = ArrayList()
) : HalResource<ApiNewItemNotificationListPage>
