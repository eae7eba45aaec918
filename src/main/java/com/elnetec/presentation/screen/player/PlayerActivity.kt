/*
 * Hosts the player screen as the PlayerView that PlayerPresenter drives: a three-tab pager for
 * details, controls and playlist, a toolbar and a blurred cover background. The presenter comes
 * from an injected Lazy and pushes the title, cover and favourite state into the view. Menu taps
 * call back into the presenter. The favourite state is kept in isFavedState, and the menu is
 * rebuilt after each change so onCreateOptionsMenu can choose which item to show. Page changes and
 * resumes report the visible tab's fragment class to appTracker.
 */
package com.elnetec.presentation.screen.player

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.elnetec.R
import com.elnetec.databinding.ActivityPlayerBinding
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import dagger.Lazy

import app.ext.getColorRes
import app.ext.setStatusBarColor
import app.ext.setupCloseNavigation
import app.ext.trackScreen
import app.image.ImageLoader
import app.image.ImageType
import javax.inject.Inject
import androidx.viewpager.widget.ViewPager
import app.playerdetails.PlayerDetailsFragment
import app.player.ui.PlayerControlsFragment
import app.playlistui.PlaylistFragment
import app.tabs.TabPagerAdapter

class PlayerActivity : PlayerBaseActivity<PlayerView, PlayerPresenter>(), PlayerView {

    @Inject
    lateinit var lazyPresenter: Lazy<PlayerPresenter>

    @Inject
    lateinit var picsLoader: ImageLoader

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Inflated once on first access and then reused, so inflateBinding, onViewInflated and
     * onCreate all work on the same view tree.
     */
    private val binding: ActivityPlayerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPlayerBinding.inflate(layoutInflater)
    }

    override fun inflateBinding(): ActivityPlayerBinding = binding
    override fun onViewInflated() {
        rootView = binding.playerLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setupCloseNavigation(this) { finish() }
        setStatusBarColor(getColorRes(R.color.black))

        // With three tabs, a limit of 2 keeps every fragment alive whichever page is shown; from
        // tab 0, pages 1 and 2 are both retained.
        binding.pager.offscreenPageLimit = 2
        // Each tab is registered with its PlayerTab index in order 0, 1, 2, so getTabInfo(index)
        // and PlayerTab.fromIndex(index) refer to the same tab.
        pagerAdapter = TabPagerAdapter(getSupportFragmentManager(), binding.pager).apply {
            addTab(
                title = getString(R.string.label_player_info),
                clazz = PlayerDetailsFragment::class,
                null,
                PlayerTab.DETAILS.index
            )
            addTab(
                title = getString(R.string.label_player_controls),
                clazz = PlayerControlsFragment::class,
                null,
                PlayerTab.CONTROLS.index
            )
            addTab(
                title = getString(R.string.label_player_playlist),
                clazz = PlaylistFragment::class,
                null,
                PlayerTab.PLAYLIST.index
            )
        }
        binding.pager.setAdapter(pagerAdapter)
        // Opens on the controls tab (index 1). The page listener is added afterwards, so this
        // first selection is reported by onResume rather than by onPageSelected.
        binding.pager.setCurrentItem(PlayerTab.CONTROLS.index)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(index: Int) {
                // fromIndex returns null for an unknown position, and in that case the swipe log
                // is skipped while the screen is still tracked.
                trackScreen(pagerAdapter!!.getTabInfo(index).clazz, this@PlayerActivity, appTracker)
                PlayerTab.fromIndex(index)?.let(appTracker::logPlayerSwipe)
            }
        })
        binding.smartTabLayout.setViewPager(binding.pager)
    }

    override fun createPresenter() = lazyPresenter.get()

    override fun onResume() {
        super.onResume()
        // Re-reports the current tab on every resume, which covers the first display and returns
        // from other screens where no page change fires.
        trackScreen(pagerAdapter!!.getTabInfo(binding.pager.currentItem).clazz, this, appTracker)
    }

    /**
     * Both the toolbar close action and any other finish() call pass through here, so a collapse
     * is logged before the activity closes.
     */
    override fun finish() {
        appTracker.logPlayerCollapse()
        super.finish()
    }

    override fun showCover(coverImgUrl: String) {
        // The completion callback is empty, so the load result is not acted on.
        picsLoader.loadCoverToImageView(
            coverUrl = coverImgUrl,
            imageView = binding.blurredCoverBackground,
            imageType = ImageType.BLURRED_BACKGROUND
        ) {}
    }

    override fun onDestroy() {
        // Drops the adapter, which holds the fragment manager and pager passed in onCreate.
        pagerAdapter = null
        super.onDestroy()
    }

    override fun showTitle(text: String) {
        this.title = text
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_player, menu)
        val favItem = menu.findItem(R.id.favourite)
        val unfavItem = menu.findItem(R.id.unfavourite)
        // Exactly one of the two items is visible: while faved, only "unfavourite" shows.
        unfavItem.isVisible = isFavedState
        favItem.isVisible = !isFavedState
        return true
    }

    /**
     * Presenter calls may return null or a value; let { true } discards it and marks the item as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.more -> presenter.showDetails().let { true }
            R.id.favourite -> presenter.favourite().let { true }
            R.id.unfavourite -> presenter.unfavourite().let { true }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Starts false, so the "favourite" item shows until the presenter reports the real state.
     */
    private var isFavedState = false
    override fun setFavourite(isFavourite: Boolean) {
        isFavedState = isFavourite
        // Makes the framework call onCreateOptionsMenu again, which swaps the visible item.
        invalidateOptionsMenu()
    }

    override fun isDeeplinkAllowed(deeplinkMethod: DeeplinkDestination): Boolean {
        // Deeplinks to any destination other than PLAYER are refused while this screen is open.
        return deeplinkMethod == DeeplinkDestination.PLAYER
    }
}
