/*
 * Cache contract mapping String keys to Product entities, adding no members.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.Product

interface ProductStore : Cache<String, Product>
