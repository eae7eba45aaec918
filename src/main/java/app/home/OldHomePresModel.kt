package app.home

import com.elnetec.data.memory.entity.Home

/**
 * The legacy home: its sections are shown as they come.
 */
data class OldHomePresModel(val screen: Home) : HomePresModel
