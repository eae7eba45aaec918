package app.navigation2

import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import com.hannesdorfmann.mosby3.mvp.MvpView
import javax.inject.Inject
import mvp.lce.RxBasePresenter

/**
 * Presenter typed on the plain MvpView; it only keeps the injected MainScreenView.
 */
class FragmentNavigatorHost @Inject constructor(
        private val fragmentNavigator: MainScreenView,
        sp: SchedulersProvider
):RxBasePresenter<MvpView>(sp)
