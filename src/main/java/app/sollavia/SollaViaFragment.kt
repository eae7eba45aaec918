/*
 * Shows the list of recommendations for one audiobook, with an auto-play countdown in a collapsing
 * header and a bottom toolbar for pausing or resuming auto-play. The base class calls loadData,
 * which passes the audiobook id from Args to the presenter. The presenter answers with a
 * SollaViaState through setData; this sets the menu and hides both toolbars when autoPlayNext is
 * false. The presenter then pushes countdown ticks to showTimeLeftAndProgress and resumed flags to
 * updateAutoPlayState, and the flags are also written into the cached state.
 */
package app.sollavia

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentSollaViaBinding
import com.jakewharton.rxbinding3.material.offsetChanges
import app.ext.getFragmentColor
import app.ext.requireHostActivity
import app.ext.setFragmentStatusBarColor
import app.ext.setVisibleOrGone
import app.ext.setupCloseNavigation
import dagger.Lazy
import kotlin.math.abs
import kotlinx.parcelize.Parcelize
import app.mvp.viewstate.MvpViewState
import app.mvp.viewstate.DefaultPresenterFactory
import app.sollavia.HiltSollaViaFragment as BaseRecommendFragment

class SollaViaFragment :
    BaseRecommendFragment<SollaViaFragment.Args, SwipeRefreshLayout, SollaViaState, SollaViaView, SollaViaPresenter>(
        R.layout.fragment_recommend_after
    ),
    SollaViaView {

    /**
     * Read only in createPresenter, so the presenter is built when the base class first asks for
     * it.
     */
    lateinit var lazyPresenter: Lazy<SollaViaPresenter>

    private val binding by viewBinding(FragmentSollaViaBinding::bind)

    /**
     * Cached screen state, null until the first bindData or setState; provideData returns it and
     * bindData replaces it.
     */
    private var state: SollaViaState? = null

    val collapsingEnabled = true

    @Parcelize
    data class Args(val audiobookId: String) : Parcelable

    /**
     * The close button does the same as the presenter's own exit: it logs a CLOSED reason and
     * opens the library.
     */
    private fun closeFromToolbar() {
        presenter.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentStatusBarColor(getFragmentColor(R.color.violet), true)

        binding.topToolbar.setupCloseNavigation(requireHostActivity(), ::closeFromToolbar)
        binding.topToolbarTitle.text = getString(R.string.label_recommend_after)

        binding.bottomToolbar.inflateMenu(R.menu.menu_recommend_after)
        binding.bottomToolbar.setOnMenuItemClickListener(::onMenuItemSelected)

        // Fades the small progress in as the app bar collapses
        subscribeSingleSuccess(binding.appBarLayout.offsetChanges()) { scrollOffset ->
            val alpha = abs(scrollOffset).toFloat() / binding.appBarLayout.totalScrollRange
            // Alpha is the collapsed fraction: an offset of -150 with a scroll range of 300 gives
            // 0.5, and a fully collapsed bar gives 1.
            binding.smallProgressFrame.alpha = alpha
        }

        // Both rings start empty until the presenter sends the first countdown value.
        binding.bigProgress.setProgress(0f)
        binding.smallProgress.setProgress(0f)
        // Checked only on first creation, so recreating the view does not pause auto-play again;
        // pausing happens only when the auto-play-next preference is off.
        if (savedInstanceState == null) {
            if (!appPrefs.getAutoPlayNext()) presenter.pauseAutoPlay()
        }
    }

    override fun showTimeLeftAndProgress(timeLeftInSeconds: Int, progress: Float) {
        binding.bigProgressCounter.text = timeLeftInSeconds.toString()
        // Progress is scaled by 100 before display, so 0.25 is shown as 25 percent.
        binding.bigProgress.setProgressPercentWithAnimation(100 * progress)

        binding.smallProgressCounter.text = timeLeftInSeconds.toString()
        binding.smallProgress.setProgressPercentWithAnimation(100 * progress)
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pauseAutoPlay -> {
                presenter.pauseAutoPlay()
                return true
            }
            R.id.resumeAutoPlay -> {
                presenter.resumeAutoPlay()
                return true
            }
        }
        // Other menu ids are reported as not handled.
        return false
    }

    override fun createPresenter(): SollaViaPresenter {
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<SollaViaState, SollaViaView> {
        return DefaultPresenterFactory()
    }

    override fun provideData() = getState()

    override fun bindData(data: SollaViaState) = setState(data)

    fun getState(): SollaViaState? {
        return state
    }

    fun setState(value: SollaViaState?) {
        state = value
    }

    override fun setData(data: SollaViaState) {
        super.setData(data)
        // Menu visibility follows the loaded resumed flag before any live updates arrive.
        updateAutoPlayMenu(data.autoPlayResumed)
        // With autoPlayNext false, the header and the controls are both gone and only the list
        // remains.
        binding.collapsingToolbarRoot.setVisibleOrGone(data.autoPlayNext)
        binding.bottomToolbar.setVisibleOrGone(data.autoPlayNext)
    }

    private fun updateAutoPlayMenu(resumed: Boolean) {
        // Exactly one of the two items is visible: while resumed the pause item shows, otherwise
        // the resume item does.
        binding.bottomToolbar.menu.findItem(R.id.resumeAutoPlay).isVisible = !resumed
        binding.bottomToolbar.menu.findItem(R.id.pauseAutoPlay).isVisible = resumed
    }

    override fun updateAutoPlayState(resumed: Boolean) {
        // Before any state is cached only the menu changes; afterwards the cached flag is kept in
        // step so a later provideData returns it.
        getState()?.also {
            it.autoPlayResumed = resumed
        }
        updateAutoPlayMenu(resumed)
    }

    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, parcelableArgument.audiobookId)
    }
}
