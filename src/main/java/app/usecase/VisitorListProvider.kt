/*
 * Returns the repository's visitor Single, calling getVisitor with false on every request.
 */
package app.usecase

import app.repository.VisitorRepository
import com.elnetec.data.memory.entity.Visitor
import io.reactivex.Single

class VisitorListProvider(private val visitorRepository: VisitorRepository) : VisitorCallback {
    override fun getResult(): Single<Visitor> {
        return visitorRepository.getVisitor(false)
    }
}
