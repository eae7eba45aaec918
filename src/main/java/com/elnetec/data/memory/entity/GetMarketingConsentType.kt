/*
 * Enumerates two modes for requesting marketing consent, DIALOG_ONCE and FULL_SCREEN_ALWAYS.
 */
package com.elnetec.data.memory.entity

enum class GetMarketingConsentType {
    DIALOG_ONCE,
    FULL_SCREEN_ALWAYS
}
