package com.elnetec.data.memory.entity

/**
 * Page of [Message] items.
 */
class InboxPage : Page<Message>()
