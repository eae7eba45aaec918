package app.usecase

import app.repository.VisitorRepository
import com.elnetec.data.memory.entity.Visitor
import yd.v_2

class VisitorListProvider(private val visitorRepository: VisitorRepository) : VisitorCallback {
    /**
     * Every call reaches the repository, always passing false.
     */
    override fun getResult(): v_2<Visitor> {
        return visitorRepository.getVisitor(false)
    }
}
