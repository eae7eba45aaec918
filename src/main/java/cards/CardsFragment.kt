/*
 * Shows product cards in a swipeable pager, with blurred cover backgrounds behind it, and fetches
 * further pages as the user nears the end. The presenter hands a CardsPresModel to setData, which
 * becomes the shared state: it fills the pager adapter and records the current index, and
 * handlePageSelected updates that index on every selection. Each selection sets the title, reloads
 * the three blurred backgrounds, may request the next page and logs tracking events. While a page
 * is being dragged, handlePageScrolled cross-fades the middle background toward a side one. Later
 * pages arrive through showProducts, and failures through showPageFailure; both clear the loading
 * flag that loadMoreIfNeeded sets.
 */
package cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ext.hide
import app.ext.screenNameOf
import app.ext.setActionBarTitles
import app.ext.show
import app.hilt.view.ProductCardFragment
import app.image.ImageLoader
import app.image.ImageType.BLURRED_BACKGROUND
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.elnetec.databinding.FragmentCardsBinding
import com.elnetec.presentation.common.enums.ViewMode
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.LceViewState
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.data.RetainingLceViewState
import javax.inject.Inject
import screen.tabs.TabPagerAdapter
import timber.log.Timber
import viewpager.PageChangeListener
import cards.HiltCardsFragment as RegisterPresenter

class CardsFragment :
    RegisterPresenter<CardsFragment.Args, ViewPager, CardsPresModel, CardsView, CardsPresenter>(R.layout.fragment_cards),
    CardsView, ProductCardFragment.CardListener
{

    private val binding by viewBinding(FragmentCardsBinding::bind)

    @Inject
    lateinit var picsLoader: ImageLoader

    // Null until setData runs; every handler that reads it returns early while it is null, except
    // getData.
    private var model: CardsPresModel? = null

    // Casts the adapter installed in onViewCreated, so it must not be read before the view exists.
    private val cardsAdapter: TabPagerAdapter
        get() = binding.contentView.adapter as TabPagerAdapter

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<CardsPresenter>

    // Uses the product at the current index; does nothing when no data has arrived.
    private fun openProductDetails() =
        model?.run { presenter.openDetails(productId = products[currentItemIndex].id) }

    override fun createPresenter(): CardsPresenter = lazyPresenter.get()

    override fun createViewState(): LceViewState<CardsPresModel, CardsView> = RetainingLceViewState()

    // Precondition: setData has already run; otherwise the !! throws.
    override fun getData(): CardsPresModel = model!!

    // Only the card that is currently shown may animate; with no data, no card may.
    override fun isAnimationAllowed(productId: String): Boolean {
        val model = model ?: return false
        return model.products[model.currentItemIndex].id == productId
    }

    override fun setData(model: CardsPresModel) {
        Timber.d("setData [currentItemIndex ${model.currentItemIndex}]")
        this.model = model
        // The third argument tells the adapter whether another page can still be loaded.
        cardsAdapter.setTabsWithKey(model.products.toCardModels(), model.initialProductId, model.getNextPageLink() != null)
        // The pager starts on page 0, and moving it to the page it already shows does not report a
        // selection, so index 0 is handled directly.
        if (model.currentItemIndex == 0) {
            handlePageSelected(0)
        } else {
            contentView.setCurrentItem(model.currentItemIndex, false)
        }
    }

    // Passes the current model together with the launch arguments, so the presenter can both
    // refresh and reload from scratch.
    override fun loadData(refresh: Boolean) {
        Timber.d("loadData")
        presenter.loadCards(
            refresh = refresh,
            model = model,
            productIds = parcelableArgument.productIds,
            initialItemsProductId = parcelableArgument.initialProductId,
            moreLink = parcelableArgument.morePageLink
        )
    }

    override fun setOutdatedTracks(
        outdatedTracksSet: Set<String>
    ) {
        // Do nothing
    }

    // Logs a different event for a tap than for other input, then moves one page right with
    // animation, but only if a further page exists; for example, with 5 cards the move stops at
    // index 4.
    override fun onNextCard(fromTap: Boolean) {
        if (model == null) return

        when {
            fromTap      -> appTracker.logRightMiniClick()
            fromTap.not() -> appTracker.logRightClick()
        }

        val nextIndex = contentView.currentItem + 1
        if (nextIndex < cardsAdapter.count) {
            contentView.setCurrentItem(nextIndex, true)
        }
    }

    override fun onPreviousCard(fromTap: Boolean) {
        if (model == null) return

            when {
                fromTap      -> appTracker.logLeftMiniClick()
                fromTap.not() -> appTracker.logLeftClick()
            }

        // On the first card the index would be -1, so nothing moves.
        val prevIndex = contentView.currentItem - 1
        if (prevIndex >= 0) {
            contentView.setCurrentItem(prevIndex, true)
        }
    }

    override fun animateContentViewIn() {
        Timber.d("animateContentViewIn")
        hide(binding.errorView)
        hide(binding.loadingView)
        show(binding.contentView)
    }

    override fun animateErrorViewIn() {
        Timber.d("animateErrorViewIn")
        hide(binding.contentView)
        hide(binding.loadingView)
        show(binding.errorView)
    }

    override fun animateLoadingViewIn() {
        Timber.d("animateLoadingViewIn")
        hide(binding.contentView)
        hide(binding.errorView)
        show(binding.loadingView)
    }

    // Registers this fragment with each card fragment, so that card taps reach onNextCard,
    // onPreviousCard and isAnimationAllowed.
    override fun onAttachFragment(childFragment: Fragment) = when (childFragment) {
        is ProductCardFragment -> childFragment.setListener(this)
        else                   -> Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_cards, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Always reports the item as handled, even when no data is loaded yet and nothing opens.
        R.id.more -> openProductDetails().let { true }
        else      -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.apply {
            // Keeps one card on each side of the visible card alive.
            offscreenPageLimit = 1
            adapter = TabPagerAdapter(childFragmentManager)
            addOnPageChangeListener(object : PageChangeListener {
                override fun onPageSelected(
                    position: Int
                ) = handlePageSelected(position)

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = handlePageScrolled(position, positionOffset, positionOffsetPixels)
            })
        }
    }

    // The ViewPager passes the left page of the pair being shown, together with an offset in
    // [0,1). If that position is not below the current item, the drag goes toward the next card:
    // the right blur shows and the middle fades out as the offset grows, for example offset 0.3
    // gives alpha 0.7. Otherwise the pair is (current-1, current): the left blur shows and the
    // middle alpha equals the offset, which falls toward 0 as the previous card slides in. An
    // offset of exactly 0 means the pager is at rest, and nothing changes.
    private fun handlePageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val currentPosition: Int = binding.contentView.currentItem

        Timber.d("onBottomPageScrolled [position $position] [positionOffset $positionOffset] [positionOffsetPixels $positionOffsetPixels] [currentPosition $currentPosition]")
        if (positionOffset > 0) {
            if (position >= currentPosition) {
                Timber.d("onBottomPageScrolled moving right [rightBackgroundBlur.alpha $positionOffset]")
                hide(binding.leftBackgroundBlur)
                show(binding.rightBackgroundBlur)

                binding.middleBackgroundBlur.alpha = 1 - positionOffset
            } else {
                Timber.d("onBottomPageScrolled moving left [leftBackgroundBlur.alpha $positionOffset]")
                hide(binding.rightBackgroundBlur)
                show(binding.leftBackgroundBlur)

                binding.middleBackgroundBlur.alpha = positionOffset
            }
        }
    }

    // Stores the new index in the shared model before the helpers run, because getData and
    // openProductDetails read it.
    private fun handlePageSelected(position: Int) {
        Timber.d("onBottomPageSelected [position $position]")
        val model = model ?: return
        model.currentItemIndex = position
        setActionBarTitles(model.products[position].name)

        updateBackgroundBlur(cardsModel = model, position = position)
        loadMoreIfNeeded(cardsModel = model, position = position)
        trackPageSelected(position = position)
    }

    private fun trackPageSelected(position: Int) {
        appTracker.logProductCardView(getData().products[position].id)
        appTracker.logProductCardSwipe(position)
        appTracker.logScreenView(requireActivity(), ProductCardFragment::class.screenNameOf().orEmpty())
    }

    private fun loadMoreIfNeeded(cardsModel: CardsPresModel, position: Int) {
        // True on the last two pages; with 10 cards, positions 8 and 9 qualify.
        val shouldLoadMore = position >= cardsAdapter.count - 2
        // The loading flag blocks a second request until showProducts or showPageFailure clears it.
        if (cardsModel.isLoading()) return

        if (shouldLoadMore && cardsModel.getNextPageLink() != null) {
            cardsModel.setLoading(true)
            // Only one page request runs at a time; the response goes to showProducts or
            // showPageFailure.
            presenter.loadPage(cardsModel.getNextPageLink()!!)
        }
    }

    // Resets to a single fully opaque middle image of the current cover, then preloads the hidden
    // neighbour covers that handlePageScrolled reveals. For example, with 5 cards, position 0
    // loads only a right image and position 4 only a left one.
    private fun updateBackgroundBlur(cardsModel: CardsPresModel, position: Int) {
        hide(binding.leftBackgroundBlur)
        hide(binding.rightBackgroundBlur)
        binding.middleBackgroundBlur.alpha = 1F

        picsLoader.loadCoverToImageView(
            coverUrl = cardsModel.products[position].imageUrl,
            imageView = binding.middleBackgroundBlur,
            imageType = BLURRED_BACKGROUND,
        )

        val hasItemOnLeft = position >= 1
        val hasItemOnRight = position < cardsAdapter.count - 1
        Timber.d("[hasItemOnLeft $hasItemOnLeft] [hasItemOnRight $hasItemOnRight]")

        with(binding) {
            if (hasItemOnLeft) {
                picsLoader.loadCoverToImageView(
                    coverUrl  = cardsModel.products[position - 1].imageUrl,
                    imageView = leftBackgroundBlur,
                    imageType = BLURRED_BACKGROUND,
                )
            }
            if (hasItemOnRight) {
                picsLoader.loadCoverToImageView(
                    coverUrl  = cardsModel.products[position + 1].imageUrl,
                    imageView = rightBackgroundBlur,
                    imageType = BLURRED_BACKGROUND,
                )
            }
        }
    }

    private fun List<Product>.toCardModels(): List<CardTabModel> {
        return map { CardTabModel(productId = it.id, coverImgUrl = it.imageUrl) }
    }

    // Inside apply, the bare name products refers to the parameter, so only the newly received
    // page is turned into tabs, while this.products keeps the accumulated list.
    override fun showProducts(
        products: List<Product>,
        moreLink: String?
    ) {
        Timber.d("setMoreData")
        model?.apply {
            this.products.addAll(elements = products)
            setNextPageLink(moreLink)
            setLoading(false)
            cardsAdapter.setTabs(products.toCardModels(), model?.getNextPageLink() != null)
        }
    }

    override fun showPageFailure() {
        model?.setLoading(false)
    }

    override fun onDisplayModeChanged(displayMode: ViewMode) {
        // Do nothing
    }

    // Launch arguments: the product ids to show, the id of the card to open first, and the link
    // for the next page.
    data class Args(
        val productIds: List<String>,
        val initialProductId: String?,
        val morePageLink: String?
    ) : Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one order without
         * the other mixes up the fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(productIds)
            parcel.writeString(initialProductId)
            parcel.writeString(morePageLink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

    }

}
