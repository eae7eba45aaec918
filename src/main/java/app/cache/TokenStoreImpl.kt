package app.cache

import com.elnetec.data.memory.entity.Token
import store.AbstractDbStorage

/**
 * Token storage persisted through AbstractDbStorage.
 */
class TokenStoreImpl : AbstractDbStorage<Token>(Token::class), TokenStore
