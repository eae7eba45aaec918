/*
 * Declares a SingleBatch contract that maps a GetScreenHomeParam to a Screen.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Screen

interface ScreenStore : SingleBatch<GetScreenHomeParam, Screen>
