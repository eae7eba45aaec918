/*
 * Flips a product's favourite state and handles everything that follows from it. On flavours that
 * require login, an anonymous user is sent to login with a deeplink that adds the product
 * afterwards, and nothing else happens. Otherwise the new state is saved locally as unsynced and
 * the product is loaded. Only if the save and the load both succeed does the code publish the
 * change, start sync, trigger the review or registration prompt and, when asked, show an undo
 * snack. The undo calls the opposite toggle through the extensions in ProductRequestsKt.
 */
package app.usecase

import app.auth2.UserSession
import app.cache.FavouriteStore
import app.deeplink.navigation.DeeplinkCreator
import app.dialogs.HostView
import app.dialogs.Navigator
import app.ext.emptyCompletable
import app.ext.subscribeCompletableOnJobLogged
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.state.ValueSource
import app.sync.SyncTask
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.ProductAndFav
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.SyncState
import com.elnetec.presentation.common.base.host.enums.SnackType
import login.LoginFragment
import io.reactivex.Completable
import java.util.Date

class FavouriteToggleInteractor(
    private val schedulersProvider: SchedulersProvider,
    private val cachePrefs: AppPreferences,
    private val offerRegisterOrRatingAppInteractor: ReviewCache,
    private val appTracker: BrowseView,
    private val appFlavor: AppFlavor,
    private val userManager: UserSession,
    private val activityNavigator: Navigator,
    private val dialogNavigator: HostView,
    private val favouriteStore: FavouriteStore,
    private val getProductInteractor: ProductsLoader,
    private val favStateChanged: ValueSource<ProductAndFav>,
    private val deeplinkFactory: DeeplinkCreator,
    private val syncManager: SyncTask,
) : ToggleFavouriteInteractor {
    override fun completeOne(param: ToggleFavouriteParam): Completable {
        // The login gate applies only when the flavour enables it and the user is not
        // authenticated.
        if (appFlavor.isFavouriteOnlyForLoggedUserEnabled() && !userManager.isAuthenticated) {
            val deeplinkToAddProductToFavourites = deeplinkFactory.createAddToFavouritesDeeplink(param.productId)
            val loginArgs = LoginFragment.Args(
                eventSource = NavigationOrigin.ANON_ACTION_FAVOURITE,
                deeplinkToHandle = deeplinkToAddProductToFavourites,
            )
            activityNavigator.goToLogin(loginArgs)
            // An already completed Completable is returned, so the caller sees success even though
            // nothing was saved.
            return emptyCompletable()
        }
        // The tracking event is logged before the save, so it is recorded even if the save later
        // fails. The Favourite is stamped with the current time.
        val favourite: Favourite = if (param.isFavedBeforeToggle) {
            // was favourite before toggle, so is unFavoured
            appTracker.logRemoveFromFavourites(param.productId)
            Favourite(param.productId, Date(), SyncState.UNSYNCED_REMOVED)
        } else {
            appTracker.logAddToFavourites(param.productId)
            Favourite(param.productId, Date(), SyncState.UNSYNCED_UPDATED)
        }
        // andThen loads the product only after the save completes, so a failed save skips every
        // side effect below.
        return favouriteStore.save(param.productId, favourite).andThen(getProductInteractor.getProductById(param.productId))
            .doOnSuccess { product ->
                if (product.type == ProductType.PODCAST) {
                    cachePrefs.hasUserFavedAnyPodcast = true
                }
                // was not favourite before (after toggle is favourite now)
                favStateChanged.publish(ProductAndFav(product, !param.isFavedBeforeToggle))
                syncManager.start()
                // Runs as fire-and-forget on its own logged job, so its outcome does not affect
                // this Completable.
                offerRegisterOrRatingAppInteractor.completeOne(AccessResult.Denied).subscribeCompletableOnJobLogged(schedulersProvider)
                if (param.offerUndo) {
                    when {
                        param.isFavedBeforeToggle -> {
                            // Undo re-adds the product by calling completeOne with favedBeforeToggle
                            // false. offerUndo is false there, so the undo never offers another
                            // undo.
                            dialogNavigator.showSnack(SnackType.UNDO_FAVOURITE_OFF, product.name, null) {
                                requestProduct(product.id, false).subscribeCompletableOnJobLogged(schedulersProvider)
                            }
                            // The screen is closed right after the snack is shown, in both
                            // branches.
                            dialogNavigator.closeScreen()
                        }
                        !param.isFavedBeforeToggle -> {
                            // Undo removes the product again by calling completeOne with
                            // favedBeforeToggle true, without offering a further undo.
                            dialogNavigator.showSnack(SnackType.UNDO_FAVOURITE_ON, product.name, null) {
                                requestProductFlagged(product.id, false).subscribeCompletableOnJobLogged(schedulersProvider)
                            }
                            dialogNavigator.closeScreen()
                        }
                    }
                }
            }.ignoreElement()
    }
}
