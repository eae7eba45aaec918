package cleardownloaded

import app.mvp.lce.LceView

/**
 * View contract for the clear-downloaded screen, fed with ClearDownloadedModel.
 */
interface ClearDownloadedView : LceView<ClearDownloadedModel>
