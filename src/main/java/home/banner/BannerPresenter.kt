/*
 * Turns a tap on a home block into navigation through the injected deeplink navigator.
 */
package home.banner

import app.deeplink.navigation.DeeplinkNavigator
import app.notification.base.SchedulersProvider
import com.elnetec.data.memory.entity.HomeBlock
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class BannerPresenter(
    sp: SchedulersProvider,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp) {


    fun openDeeplink(item: HomeBlock) {
        // A block with a null deeplink does nothing; otherwise its title is passed along with the
        // link.
        item.deeplink?.let { deeplink ->
            deeplinkNavigator.goTo(deeplink, item.title)
        }
    }

}
