package app.navigation2

import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import javax.inject.Inject
import mvp.lce.RxBasePresenter

/**
 * Presenter typed on Any; it only keeps the injected MainScreenView.
 */
class FragmentNavigatorHost @Inject constructor(
        private val fragmentNavigator: MainScreenView,
        sp: SchedulersProvider
):RxBasePresenter<Any>(sp)
