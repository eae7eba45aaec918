/*
 * Contract the presenter calls to load or reload the embedded page.
 */
package embeddedweb

import com.hannesdorfmann.mosby3.mvp.MvpView as BaseView

interface EldaLorView : BaseView {
    fun reloadPage()
}
