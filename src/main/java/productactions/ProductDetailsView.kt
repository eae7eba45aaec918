package productactions

import vb.LceView

/**
 * Adds nothing to LceView; the screen only renders ActionsState.
 */
interface ProductDetailsView : LceView<ActionsState>
