/*
 * Adds a refresh entry point that the presenter calls on later resumes.
 */
package app.yours

import app.browse.ProductListView

interface YoursView : ProductListView<YoursPresModel> {
    fun refresh(refresh: Boolean)
}
