/*
 * Recommendation page for one audiobook, plus two auto-play flags.
 */
package app.sollavia

import app.browse.ProductPage

class SollaViaState(val audiobookId: String) : ProductPage() {

    var autoPlayNext = false

    var autoPlayResumed = false
}
