package com.elnetec.data.memory.entity.enums

/**
 * Whether a locally stored user record (favourite, play progress, playback time) still has to be
 * sent to the server. Stored by name.
 */
enum class SyncState {
    SYNCED,
    UNSYNCED_UPDATED,
    UNSYNCED_REMOVED
}
