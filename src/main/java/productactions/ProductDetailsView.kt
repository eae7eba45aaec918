/*
 * Declares the LCE view contract that receives ActionsState from ProductDetailsPresenter.
 */
package productactions

import app.mvp.lce.LceView

interface ProductDetailsView : LceView<ActionsState>
