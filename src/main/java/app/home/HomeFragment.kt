/*
 * Shows the home screen in a swipe-to-refresh LCE fragment. loadData asks HomePresenter for
 * content, passing the last model, and setData receives the result and picks a section adapter by
 * model type. For a NewHomePresModel whose first item is a hero section, the first hero element's
 * background image is loaded behind the list. A scroll listener then moves that background at half
 * speed and fades it as the first row scrolls away. Pull-to-refresh reloads with refreshing set to
 * true.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.dpToPx
import app.ext.setTitleFromResource
import app.image.ImageLoader
import app.image.ImageType
import app.player.PlayerState
import app.section.ScreenSectionAdapter
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import app.ui.swiperefresh.refreshEvents
import display.DisplayMetrics2
import app.mvp.lce.LceView
import app.args.FlagParcelable
import app.home.HiltHomeFragment as BaseSwipeRefreshFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.databinding.FragmentHomeBinding
import com.elnetec.presentation.common.widget.recyclerview.PreCachingLayoutManager
import dagger.Lazy
import home.HomeSectionAdapter
import javax.inject.Inject
import app.mvp.viewstate.DefaultPresenterFactory
import timber.log.Timber

class HomeFragment :
    BaseSwipeRefreshFragment<FlagParcelable, SwipeRefreshLayout, HomePresModel, LceView<HomePresModel>, HomePresenter>(R.layout.fragment_home) {

    private val binding by viewBinding(FragmentHomeBinding::bind)

    @Inject
    lateinit var picsLoader: ImageLoader

    @Inject
    lateinit var appPrefs: PlayerState

    @Inject
    lateinit var appConfig: AppFlavor

    /**
     * Last model passed to setData; it is null until the first one arrives and is sent back to the
     * presenter on each load.
     */
    private var currentData: HomePresModel? = null

    private var sectionsAdapter: HomeSectionAdapter? = null
    private var heroAdapter: ScreenSectionAdapter? = null

    @Inject
    internal lateinit var lazyPresenter: Lazy<HomePresenter>

    /**
     * Throws NullPointerException if called before setData has stored a model.
     */
    override fun getData(): HomePresModel {
        return currentData!!
    }

    /**
     * Reads the injected Lazy, so injection must have run before the base class calls this, or
     * lateinit access throws.
     */
    override fun createPresenter(): HomePresenter {
        return lazyPresenter.get()
    }

    override fun createViewState(): DefaultPresenterFactory<HomePresModel, LceView<HomePresModel>> {
        return DefaultPresenterFactory()
    }

    /**
     * In portrait it uses the vertical image only and may return null; in landscape it prefers the
     * horizontal image and falls back to the vertical one.
     */
    private fun pickBackgroundUrl(element: ScreenSectionHero.Element): String? {
        val portrait = DisplayMetrics2.isPortraitMode(requireContext())
        return when {
            portrait -> element.verticalBackgroundImageUrl
            else -> element.horizontalBackgroundImageUrl
                ?: element.verticalBackgroundImageUrl
        }
    }

    /**
     * Each call builds a new adapter and replaces the RecyclerView's adapter, so nothing carries
     * over from the previous model. A model of any other type is stored but changes nothing on
     * screen.
     */
    override fun setData(data: HomePresModel) {
        currentData = data
        when {
            data is OldHomePresModel -> {
                sectionsAdapter = HomeSectionAdapter()
                binding.recyclerView.adapter = sectionsAdapter
                sectionsAdapter!!.setSections(data.screen.sections)
            }
            data is NewHomePresModel -> {
                heroAdapter = ScreenSectionAdapter(appTracker, true)
                binding.recyclerView.adapter = heroAdapter
                heroAdapter!!.setItems(data.items)
                // The background is drawn only when the first item is a ScreenSectionHero with at
                // least one element and a URL for the current orientation.
                val hero = data.items.firstOrNull() as? ScreenSectionHero
                hero?.elements?.firstOrNull()?.let { element ->
                    pickBackgroundUrl(element)?.let { url ->
                        picsLoader.loadCoverToImageView(
                            url,
                            binding.backgroundImage,
                            ImageType.IMAGE
                        )
                    }
                }
            }
        }
    }

    override fun loadData(refreshing: Boolean) {
        presenter.loadData(refreshing, currentData)
    }

    /**
     * Drops the adapter references with the view; setData creates new ones when the next data
     * arrives.
     */
    override fun onDestroyView() {
        sectionsAdapter = null
        heroAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.bottom_bar_home)

        subscribeSingleSuccess(contentView.refreshEvents()) {
            loadData(true)
        }

        with(binding.recyclerView) {
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            layoutManager = PreCachingLayoutManager(requireActivity())
            setPadding(0, 0, 0, dpToPx(16f))
            subscribeSingleSuccess(binding.recyclerView.scrollEvents()) {
                // With no attached child, as with an empty list, the event is ignored.
                val child: View = it.view.getChildAt(0) ?: return@subscribeSingleSuccess
                // The parallax applies only while adapter position 0 is the topmost attached
                // child; otherwise the background is hidden.
                if (it.view.getChildAdapterPosition(child) == 0) {
                    val top = Math.abs(child.top).toFloat()
                    // Example: a first child 400 px tall with top -100 gives top 100,
                    // visiblePercent 0.75 and translationY -50.
                    val visiblePercent = 1 - top / child.height
                    // Checking treeCount skips building the log string when no Timber tree is
                    // planted.
                    if (Timber.treeCount > 0) {
                        Timber.d("[visiblePercent $visiblePercent] [firstChildTop $top] [dx ${it.dx}] [dy ${it.dy}] ")
                    }

                    this@HomeFragment.binding.apply {
                        // Parallax: the background scrolls at half speed and fades out with the first item
                        backgroundImage.translationY = -top / 2
                        backgroundImage.alpha = visiblePercent
                    }
                } else {
                    this@HomeFragment.binding.apply {
                        // Once the first item has left the top, the background stays invisible
                        // until position 0 is back on top.
                        backgroundImage.alpha = 0f
                    }
                }
            }
        }
    }
}
