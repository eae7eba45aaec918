package com.elnetec.data.memory.entity

/**
 * Page of [Message] items.
 */
class MessageListPage : Page<Message>()
