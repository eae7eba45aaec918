package app.usecase

import com.elnetec.data.memory.entity.ContentLang

/**
 * The content languages to save as preferred.
 */
data class SaveLangsRequest(val langs: Collection<ContentLang>)
