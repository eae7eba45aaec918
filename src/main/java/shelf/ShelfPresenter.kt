package shelf

import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import mvp.lce.RxBasePresenter

class ShelfPresenter(
    sp: SchedulersProvider,
    private val fragmentNavigator: MainScreenView
) : RxBasePresenter<Any>(sp)  {

    /**
     * Opens search through the main screen view.
     */
    fun navigateBack() {
        fragmentNavigator.showSearch()
    }
}
