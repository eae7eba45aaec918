/*
 * Single batch from GetUserParam to User, with no members of its own.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.User

interface UserQuery : SingleBatch<GetUserParam, User>
