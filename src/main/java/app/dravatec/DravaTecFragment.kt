/*
 * Shows a compact player bar (title, subtitle, cover, play/pause, jump-back and attachment
 * progress) that DravaTecPresenter fills in through the DravaTecView methods. Clicks on the three
 * controls are passed straight to the presenter. A swipe to either side reveals the bottom view,
 * clears a preference through the presenter and then closes the bar again. All view writes go
 * through a binding that exists only while the fragment has a view.
 */
package app.dravatec

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.args.FlagParcelable
import app.ext.getDimensionPixels
import app.ext.setProgressFromRange
import app.ext.show
import app.image.ImageLoader
import app.image.ImageType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentDravaTecBinding
import com.elnetec.presentation.common.widget.playpause.PlayPauseView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import dagger.Lazy
import app.dravatec.HiltDravaTecFragment as BaseMvpFragment

class DravaTecFragment : BaseMvpFragment<FlagParcelable, DravaTecView, DravaTecPresenter>(
    R.layout.fragment_sticky_player
), DravaTecView {
    /**
     * Bound on first access through DravaTecBindingFactory, which calls requireView, so this must
     * not be read before onViewCreated.
     */
    private val binding: FragmentDravaTecBinding by viewBinding(DravaTecBindingFactory())

    @Inject
    lateinit var lazyPresenter: Lazy<DravaTecPresenter>

    @Inject
    lateinit var picsLoader: ImageLoader

    /**
     * lazyPresenter must already be injected when the base class calls this, or the lateinit read
     * throws; the Lazy also defers building the presenter until this call.
     */
    override fun createPresenter(): DravaTecPresenter = lazyPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click stream goes through the base helper and reaches the presenter via the private
        // wrappers below.
        subscribeSingleSuccess(binding.jumpBackImage.clicks()) { jumpBack() }
        subscribeSingleSuccess(binding.playPauseRoot.clicks()) { togglePlayPause() }
        subscribeSingleSuccess(binding.openPlayerBtn.clicks()) { openPlayer() }

        // PullOut moves the bottom view in alongside the surface instead of revealing it
        // underneath.
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
        // the bottom view is dragged in from both sides
        binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, binding.bottomView)
        binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, binding.bottomView)
        // The swipe listener's callback clears the region preference. It then posts close(false) with
        // a 200 ms delay instead of running it inside the callback.
        binding.swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
            override fun onOpen(layout: SwipeLayout) {
                presenter.clearCachePref()
                // Closing without animation snaps the surface back, so a swipe never leaves the
                // bar open.
                binding.swipeLayout.postDelayed({ binding.swipeLayout.close(false) }, 200)
            }
        })
    }

    override fun setTitle(title: String) {
        binding.topText.text = title
    }

    override fun setSubtitle(subtitle: String) {
        binding.bottomText.text = subtitle
    }

    override fun loadCover(audiobookId: String, coverImgUrl: String) {
        picsLoader.loadCoverToImageView(coverImgUrl, binding.cover, ImageType.COVER)
    }

    override fun applyLayoutSizes() {
        // The presenter calls this only when its large-mode check passes, so all three sizes come
        // from the large dimension set.
        val layoutHeight = getDimensionPixels(R.dimen.sticky_player_large_height)
        val circleDiam = getDimensionPixels(R.dimen.sticky_player_large_circle_size)
        val imageDiam = getDimensionPixels(R.dimen.sticky_player_large_image_size)


        binding.jumpBackImage.show()
        binding.swipeLayout.minimumHeight = layoutHeight
        binding.swipeLayout.updateLayoutParams {
            height = layoutHeight
        }
        binding.cover.updateLayoutParams {
            width = imageDiam
            height = imageDiam
        }
        // The touch target is a square whose side equals the bar height, independent of
        // circleDiam; for example, a 64 px height gives a 64 x 64 px target.
        binding.playPauseRoot.updateLayoutParams {
            width = layoutHeight
            height = layoutHeight
        }

        binding.playPause.updateLayoutParams {
            width = circleDiam
            height = circleDiam
        }
    }

    private fun jumpBack() {
        presenter.jumpBack()
    }

    private fun togglePlayPause() {
        presenter.togglePlayPause()
    }

    private fun openPlayer() {
        presenter.openPlayer()
    }

    override fun setPlaying(isPlaying: Boolean, animate: Boolean) {
        // The icon shows the action a tap will perform: a playing state draws PAUSE and announces
        // pause, and any other state draws PLAY.
        when {
            isPlaying -> {
                binding.playPause.animateTo(PlayPauseView.PlayState.PAUSE, animate)
                binding.playPause.contentDescription = getString(R.string.button_pause)
            }
            !isPlaying -> {
                binding.playPause.animateTo(PlayPauseView.PlayState.PLAY, animate)
                binding.playPause.contentDescription = getString(R.string.button_play)
            }
        }
    }

    override fun setAttachmentProgress(progress: IntRange?) {
        binding.attachmentProgress.setProgressFromRange(progress)
    }

    private class DravaTecBindingFactory : (Fragment) -> FragmentDravaTecBinding {
        override fun invoke(fragment: Fragment): FragmentDravaTecBinding {
            // Binds to the existing root view instead of inflating one, so it throws if the view
            // does not exist yet or has been destroyed.
            return FragmentDravaTecBinding.bind(fragment.requireView())
        }
    }
}
