package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.Token

/**
 * Holds the one access token with its refresh id.
 */
interface TokenStore : ValueStore<Token>
