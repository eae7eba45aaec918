/*
 * Contract for loading the visitor, optionally forcing a network refresh.
 */
package app.repository

import com.elnetec.data.memory.entity.Visitor
import io.reactivex.Single

interface VisitorRepository {
    fun getVisitor(forceRefresh: Boolean): Single<Visitor>
}
