/*
 * Hosts the main screen, drawing its bottom bar, player container, connection and maintenance
 * labels, and passing what happens on screen to MainPresenter. Every view method writes into one
 * layout binding, inflated once on first use. onCreate restores saved state and then calls
 * presenter.onViewCreated, and the presenter answers through the MainView methods here. Tab taps
 * go back to presenter.onMenuItemSelected. A deeplink is passed on only if it differs from the
 * last one handled, and that value is kept across recreation through the saved state.
 */
package com.elnetec.presentation.screen.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.args.FlagParcelable
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.databinding.ActivityMainBinding
import com.elnetec.presentation.common.enums.OfflineNotice
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import app.ext.deeplinkContext as extractDeeplinkContext
import app.ext.getColorRes
import app.ext.getDimensionPixels
import app.ext.setVisibleOrGone
import javax.inject.Inject
import app.mediasearch.MediaSearchParser
import app.mediasearch.VoiceSearchHandler
import app.navigation.FragmentNavigator
import app.dravatec.DravaTecFragment
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.evernote.android.state.StateSaver

class MainActivity : MainBaseActivity<MainView, MainPresenter>(), MainView {

    /**
     * createPresenter calls get() on this dagger Lazy, so the presenter is built on first request
     * and the same instance is returned after that.
     */
    @Inject lateinit var lazyPresenter: dagger.Lazy<MainPresenter>
    @Inject lateinit var voiceSearchHandler: VoiceSearchHandler
    @Inject lateinit var voiceSearchParser: MediaSearchParser
    @Inject lateinit var appFlavor: AppFlavor

    private var bottomBarEnabled: Boolean = false

    /**
     * Holds the deeplink string last passed to the presenter. showDeeplink compares against it,
     * and it is saved in onSaveInstanceState and restored in onCreate.
     */
    private var lastHandledDeeplink: String? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race between threads.
     */
    private val bindingLazy: Lazy<ActivityMainBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Returns the same binding on every call, so all view methods change the one inflated layout.
     */
    override fun inflateBinding(): ActivityMainBinding {
        return bindingLazy.value
    }

    override fun createPresenter(): MainPresenter {
        return lazyPresenter.get()
    }

    override fun setDravaTecVisible(visible: Boolean) {
        inflateBinding().dravaTecFragmentContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A null notice only hides the label. A non-null notice sets the label's text from its
     * labelResId and then shows it.
     */
    override fun showConnectionState(offlineNotice: OfflineNotice?) {
        offlineNotice?.run { inflateBinding().offlineModeOrNoConnectionLabel.text = getString(labelResId) }
        inflateBinding().offlineModeOrNoConnectionLabel.setVisibleOrGone(offlineNotice != null)
    }

    override fun setMenuBadge(index: Int, count: Int) {
        // A count of zero or less sends an empty string, and positive counts are sent as text, for
        // example 3 becomes "3".
        inflateBinding().bottomBar.setNotification(if (count > 0) "$count" else "", index)
    }

    /**
     * When hideMiniPlayer is true, the container is resized to sticky_player_large_height before
     * the fragment is added. The presenter passes appPrefs.isDravaTecLarge() here.
     */
    override fun showDravaTec(hideMiniPlayer: Boolean) {
        if (hideMiniPlayer) {
            with(inflateBinding().dravaTecFragmentContainer) {
                layoutParams = layoutParams.apply {
                    height = this@MainActivity.getDimensionPixels(R.dimen.sticky_player_large_height)
                }
            }
        }

        val args = FlagParcelable()
        // newInstance builds the fragment by reflection, so DravaTecFragment needs an accessible
        // no-argument constructor.
        val fragment = DravaTecFragment::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        FragmentNavigator
            .create(this)
            .addFragment(fragment, R.id.dravaTecFragmentContainer)
    }

    /**
     * Items are added in list order, so tab index i is menuSections[i]. onMenuItemSelected relies
     * on this when it indexes the same appFlavor.menuSections list.
     */
    override fun showMenuSections(menuSections: List<MenuSection>) {
        with(inflateBinding().bottomBar) {
            addItems(menuSections.map { section ->
                AHBottomNavigationItem(getString(section.labelResId), section.iconResId)
            })

            titleState = when (appFlavor.menuIsTitleHidden) {
                true -> AHBottomNavigation.TitleState.ALWAYS_HIDE
                else -> AHBottomNavigation.TitleState.ALWAYS_SHOW
            }
            setDefaultBackgroundColor(this@MainActivity.getColorRes(R.color.themed_bottom_bar_bg))
            accentColor = this@MainActivity.getColorRes(R.color.themed_bottom_bar_icon_active)
            inactiveColor = this@MainActivity.getColorRes(R.color.themed_bottom_bar_icon_inactive)
            isBehaviorTranslationEnabled = false
            setUseElevation(false)
            // Passes the tapped index to the presenter and returns true so the bar accepts the
            // selection.
            setOnTabSelectedListener { index, _ ->
                presenter.onMenuItemSelected(index)
                true
            }
        }
    }

    /**
     * Hands the inflated views to the fields that MainBaseActivity uses.
     */
    override fun onViewInflated() {
        rootView = inflateBinding().coordinatorLayout
        coordinatorLayout = inflateBinding().coordinatorLayout
        appBarLayout = inflateBinding().appBar
        toolbar = inflateBinding().toolbar
    }

    override fun setMaintenanceVisible(isMaintenanceOigoing: Boolean) {
        inflateBinding().messageService.setVisibleOrGone(isMaintenanceOigoing)
    }

    /**
     * installSplashScreen runs before super.onCreate, as the splash screen library requires.
     * lastHandledDeeplink is restored before onViewCreated because the presenter may call
     * showDeeplink during that call, and the check there needs the old value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        StateSaver.restoreInstanceState(this, savedInstanceState)
        lastHandledDeeplink = savedInstanceState?.getString(LAST_HANDLED_DEEPLINK)
        // A non-null saved state tells the presenter this is a recreated screen, so it skips its
        // one-time setup.
        presenter.onViewCreated(this, savedInstanceState != null, extractDeeplinkContext())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent is only checked for a voice search. If parseIntent returns null, nothing
        // happens.
        voiceSearchParser.parseIntent(intent)?.let { data -> voiceSearchHandler.handle(data, true) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
        outState.putString(LAST_HANDLED_DEEPLINK, lastHandledDeeplink)
    }

    override fun isAppTrackingEnabled(): Boolean {
        return bottomBarEnabled
    }

    override fun showDeeplink(deeplinkContext: DeeplinkContext) {
        // Opening the same deeplink twice, for example after the screen is recreated with the same
        // intent, reaches the presenter only once.
        if (deeplinkContext.deeplink != lastHandledDeeplink) {
            lastHandledDeeplink = deeplinkContext.deeplink
            presenter.openDeeplink(deeplinkContext)
        }
    }

    override fun onSectionSelected(sectionIndex: Int) {
        // The false argument is AHBottomNavigation's useCallback flag. It moves the highlight
        // without firing the tab listener, so onMenuItemSelected is not called again.
        inflateBinding().bottomBar.setCurrentItem(sectionIndex, false)
    }

    private companion object {
        /** Key of the last handled deeplink in the saved state, so a recreated screen doesn't open it again. */
        const val LAST_HANDLED_DEEPLINK = "lastHandledDeeplink"
    }
}
