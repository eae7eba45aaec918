package embeddedweb

import mvp.base.BaseView

interface EldaLorView : BaseView {
    /**
     * Reloads the current page, or loads the start URL if none is loaded yet.
     */
    fun reloadPage()
}
