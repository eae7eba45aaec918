/*
 * Shows the details of the audiobook being played and logs when the description or the details
 * block is first seen in the upper half of the screen. The presenter is created lazily through
 * Dagger and loads the data. It pushes each model back through setData, which stores the model and
 * binds it to the details view. A swipe-refresh gesture reloads the data. The scroll-tracking
 * flags live on the model, so a newly loaded model object starts tracking again.
 */
package app.playerdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import app.args.FlagParcelable
import app.model.TrackingContext
import app.mvp.viewstate.DefaultPresenterFactory
import app.ext.isInUpperHalfOfScreen
import app.ext.onScrollStopped
import app.ext.requireHostActivity
import timber.log.Timber
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.elnetec.databinding.FragmentPlayerDetailsBinding
import dagger.Lazy
import javax.inject.Inject
import app.playerdetails.HiltPlayerDetailsFragment as BaseMvpFragment

class PlayerDetailsFragment :
    BaseMvpFragment<FlagParcelable, SwipeRefreshLayout, PlayerDetailsPresModel, PlayerDetailsView, PlayerDetailsPresenter>(
        R.layout.fragment_player_details
    ),
    PlayerDetailsView {
    /**
     * Built from requireView(), so the binding works only while the fragment's view exists.
     */
    private val binding by viewBinding(BindingFactory(), emptyVbCallback())

    /**
     * Latest model from setData. getData assumes setData has already run, because the !! throws
     * while this is still null.
     */
    private var presModel: PlayerDetailsPresModel? = null

    private var contentLoaded = false

    fun isContentLoaded() = contentLoaded

    @Inject
    lateinit var lazyPresenter: Lazy<PlayerDetailsPresenter>

    /**
     * The Dagger Lazy defers building the presenter until the MVP base asks for it.
     */
    override fun createPresenter() = lazyPresenter.get()
    override fun createViewState() = DefaultPresenterFactory<PlayerDetailsPresModel, PlayerDetailsView>()
    override fun getData() = presModel!!

    private fun bindDetails(pm: PlayerDetailsPresModel) {
        binding.details.presModel = pm.detailsPresModel
    }

    override fun setData(data: PlayerDetailsPresModel) {
        presModel = data
        bindDetails(data)
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each swipe-refresh emission reloads with pullToRefresh set to true.
        subscribeNoError(contentView.refreshes()) { loadData(true) }
        trackScrollVisibility()
    }

    /**
     * On every scroll stop, both targets are checked against the current model. Each flag is set
     * only after its event is logged, so each event fires at most once per model object. For
     * example, a first stop with the description in the upper half logs it, and later stops skip
     * that check.
     */
    private fun trackScrollVisibility() {
        binding.rootScrollView.onScrollStopped {
            presModel?.apply {
                if (!isScrollToDescriptionAlreadyTracked) {
                    val visibleAtHalfHeight = binding.details.description.isInUpperHalfOfScreen(
                        requireHostActivity()
                    )
                    if (visibleAtHalfHeight) {
                        Timber.d("isScrollToDescriptionAlreadyTracked visibleAtHalfHeight $visibleAtHalfHeight")
                        with(presenter) {
                            trackDescriptionVisible(TrackingContext.PLAYER)
                        }
                        isScrollToDescriptionAlreadyTracked = true
                    }
                }
                if (!isScrollToRatingsAlreadyTracked) {
                    // Ratings visibility is judged by the whole details view, not by a ratings
                    // child view.
                    val visibleAtHalfHeight = binding.details.isInUpperHalfOfScreen(requireHostActivity())
                    Timber.d("isScrollToRatingsAlreadyTracked visibleAtHalfHeight $visibleAtHalfHeight")
                    if (visibleAtHalfHeight) {
                        with(presenter) {
                            trackRatingsVisible(TrackingContext.PLAYER)
                        }
                        isScrollToRatingsAlreadyTracked = true
                    }
                }
            }
        }
    }

    /**
     * Factory handed to the viewBinding delegate, which binds to the fragment's existing root
     * view.
     */
    private class BindingFactory : (Fragment) -> FragmentPlayerDetailsBinding {
        override fun invoke(fragment: Fragment): FragmentPlayerDetailsBinding =
            FragmentPlayerDetailsBinding.bind(fragment.requireView())
    }
}
