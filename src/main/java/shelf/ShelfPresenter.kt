/*
 * Lets the shelf screen open search through the injected MainScreenView navigator.
 */
package shelf

import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class ShelfPresenter(
    sp: SchedulersProvider,
    private val fragmentNavigator: MainScreenView
) : RxBasePresenter<MvpView>(sp)  {

    fun navigateBack() {
        fragmentNavigator.showSearch()
    }
}
