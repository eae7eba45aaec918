/*
 * Cache contract mapping String keys to Dash entities, with no extra members.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.Dash

interface DashStore : Cache<String, Dash>
