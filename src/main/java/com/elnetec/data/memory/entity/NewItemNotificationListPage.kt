/*
 * Fixes the generic Page to new-item notifications as a concrete type.
 */
package com.elnetec.data.memory.entity

class NewItemNotificationListPage: Page<NewItemNotification>()
