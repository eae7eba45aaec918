/*
 * Binds the ResultProvider contract to Visitor results, adding no members.
 */
package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.Visitor

interface VisitorCallback : ResultProvider<Visitor>
