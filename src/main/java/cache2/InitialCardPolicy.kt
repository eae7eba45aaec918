/*
 * A contract that decides whether to show an initial card, given the product type and the faved
 * and initial-card flags.
 */
package cache2

import com.elnetec.data.memory.entity.enums.ProductType

interface InitialCardPolicy {
    fun shouldShowInitialCard(productType: ProductType,
                              isFaved: Boolean,
                              isInitialCard: Boolean): Boolean
}
