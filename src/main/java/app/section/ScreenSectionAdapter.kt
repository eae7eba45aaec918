/*
 * Turns a list of screen sections into the rows of a vertical RecyclerView, with one layout per
 * kind of section. setItems replaces the whole list. getItemViewType maps each item's runtime
 * class to a type constant, onCreateViewHolder inflates the data-binding layout for that constant,
 * and onBindViewHolder casts the item back and assigns it to the holder's binding variable. Rows
 * that hold their own horizontal list (product grid, banner carousel, onboarding intro) share two
 * adapter-wide view pools, so inner item views are reused across rows. When tracking is on, each
 * bind of a trackable section is reported to the tracker.
 */
package app.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.BrowseView
import com.elnetec.data.memory.entity.ScreenSection
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.data.memory.entity.ScreenSectionSearchBox
import com.elnetec.databinding.ItemScreenSectionBannerCarouselBinding
import com.elnetec.databinding.ItemScreenSectionBannerStackElementBinding
import com.elnetec.databinding.ItemScreenSectionClubToggleAndClubToggleHeaderBinding
import com.elnetec.databinding.ItemScreenSectionHeaderBinding
import com.elnetec.databinding.ItemScreenSectionHeroBinding
import com.elnetec.databinding.ItemScreenSectionItemSetsElementBinding
import com.elnetec.databinding.ItemScreenSectionOnboardingIntroBinding
import com.elnetec.databinding.ItemScreenSectionProductGridBinding
import com.elnetec.databinding.ItemScreenSectionSearchBoxBinding
import com.elnetec.databinding.ItemScreenSectionSingleCategoryBinding
import logging.Logger

/**
 * appTracker only receives section-display events, and only when isTrackDisplayScreenSection is
 * true; the flag is fixed for the adapter's lifetime.
 */
class ScreenSectionAdapter(
    private val appTracker: BrowseView,
    private val isTrackDisplayScreenSection: Boolean
) : RecyclerView.Adapter<ScreenSectionAdapter.SectionViewHolder>() {
    /**
     * The adapter's only data source; every position passed in by RecyclerView indexes into this
     * list, and only setItems changes it.
     */
    private val sections = ArrayList<ScreenSection2>()
    /**
     * Given to each ProductGridViewHolder's inner RecyclerView, so grid item views scrolled out of
     * one grid row can be reused by another grid row.
     */
    private val productGridPool = RecyclerView.RecycledViewPool()
    /**
     * Shared by the banner carousel rows and the carousel nested inside the onboarding intro; a
     * pool hands out holders by view type alone, so the inner lists sharing it need view types
     * that mean the same layout.
     */
    private val carouselPool = RecyclerView.RecycledViewPool()

    /**
     * The order of the is-checks matters only if one section class extends another, because the
     * first match wins; any item outside these ten classes throws, so setItems must only receive
     * these kinds.
     */
    override fun getItemViewType(position: Int) =
        when (val current = sections[position]) {
            is ScreenSectionHeader -> TYPE_HEADER
            is ScreenSectionBannerCarousel -> TYPE_BANNER_CAROUSEL
            is ScreenSectionHero -> TYPE_HERO
            is ScreenSectionProductGrid -> TYPE_PRODUCT_GRID
            is ScreenSectionOnboardingIntro -> TYPE_ONBOARDING_INTRO
            is ScreenSectionSingleCategory -> TYPE_SINGLE_CATEGORY
            is ScreenSectionPlaceholder -> TYPE_CLUB_TOGGLE
            is ScreenSectionBannerStack.Element -> TYPE_BANNER_STACK_ELEMENT
            is ScreenSectionItemSets.Element -> TYPE_ITEM_SETS_ELEMENT
            is ScreenSectionSearchBox -> TYPE_SEARCH_BOX
            else -> throw IllegalStateException("Illegal type = ${sections[position]}")
        }

    override fun getItemCount() = sections.size

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until setItems is called again; an empty list simply gives a count of
     * zero.
     */
    fun setItems(data: List<ScreenSection2>) {
        // The debug message is only built when at least one log sink exists, which avoids the
        // string work otherwise.
        if (Logger.sinkCount() > 0) {
            Logger.d("newItems with ${data.size} elements")
        }
        sections.clear()
        sections.addAll(data)
        // Full refresh: every visible row is rebound, and with tracking on, each of those rebinds
        // logs a display event again.
        notifyDataSetChanged()
    }

    /**
     * Each branch must use the same constant that getItemViewType returns for its section class,
     * otherwise the casts in onBindViewHolder fail; attachToParent is false because RecyclerView
     * adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                ItemScreenSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_BANNER_CAROUSEL -> BannerCarouselViewHolder(
                ItemScreenSectionBannerCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_HERO -> HeroViewHolder(
                ItemScreenSectionHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_PRODUCT_GRID -> ProductGridViewHolder(
                ItemScreenSectionProductGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_ONBOARDING_INTRO -> OnboardingIntroViewHolder(
                ItemScreenSectionOnboardingIntroBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_SINGLE_CATEGORY -> SingleCategoryViewHolder(
                ItemScreenSectionSingleCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // Used for the ScreenSectionPlaceholder object, which carries no data, so this layout
            // is never given a section.
            TYPE_CLUB_TOGGLE -> ClubToggleViewHolder(
                ItemScreenSectionClubToggleAndClubToggleHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_BANNER_STACK_ELEMENT -> BannerStackElementViewHolder(
                ItemScreenSectionBannerStackElementBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_ITEM_SETS_ELEMENT -> ItemSetsElementViewHolder(
                ItemScreenSectionItemSetsElementBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_SEARCH_BOX -> SearchBoxViewHolder(
                ItemScreenSectionSearchBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw IllegalStateException("Illegal viewType = $viewType")
        }

    /**
     * The holder's class was chosen from the item's view type, so each cast matches the item at
     * this position. Club toggle and search box holders have no branch and keep their inflated
     * content unchanged.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(sections[position] as ScreenSectionHeader)
            is HeroViewHolder -> holder.bind(sections[position] as ScreenSectionHero)
            is ProductGridViewHolder -> holder.bind(sections[position] as ScreenSectionProductGrid)
            is BannerCarouselViewHolder -> holder.bind(sections[position] as ScreenSectionBannerCarousel)
            is OnboardingIntroViewHolder -> holder.bind(sections[position] as ScreenSectionOnboardingIntro)
            is SingleCategoryViewHolder -> holder.bind(sections[position] as ScreenSectionSingleCategory)
            is BannerStackElementViewHolder -> holder.bind(sections[position] as ScreenSectionBannerStack.Element)
            is ItemSetsElementViewHolder -> holder.bind(sections[position] as ScreenSectionItemSets.Element)
        }

        // Only items that are ScreenSection with a non-null trackingId are reported, e.g. the
        // placeholder object is skipped. The event fires on every bind, not once per section.
        if (isTrackDisplayScreenSection) {
            (sections[position] as? ScreenSection)?.trackingId
                ?.let { appTracker.logHomeSectionDisplay(it) }
        }
    }

    /**
     * Common base so the adapter's generic type covers every row holder; inner so the holders can
     * reach the shared pools.
     */
    abstract inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class HeaderViewHolder(
        private val binding: ItemScreenSectionHeaderBinding
    ) : SectionViewHolder(binding.root) {
        fun bind(screenSectionHeader: ScreenSectionHeader) {
            binding.layout.screenSectionHeader = screenSectionHeader
        }
    }

    inner class HeroViewHolder(
        private val binding: ItemScreenSectionHeroBinding
    ) : SectionViewHolder(binding.root) {
        fun bind(screenSectionHero: ScreenSectionHero) {
            binding.layout.screenSectionHero = screenSectionHero
        }
    }

    inner class ProductGridViewHolder(
        private val binding: ItemScreenSectionProductGridBinding
    ) : SectionViewHolder(binding.root) {
        /**
         * The pool is attached once when the holder is created, not on each bind, so recycled
         * holders keep sharing the same pool.
         */
        init {
            binding.layout.recyclerView.setRecycledViewPool(productGridPool)
        }

        fun bind(screenSectionProductGrid: ScreenSectionProductGrid) {
            binding.layout.screenSectionProductGrid = screenSectionProductGrid
        }
    }

    inner class BannerCarouselViewHolder(
        private val binding: ItemScreenSectionBannerCarouselBinding
    ) : SectionViewHolder(binding.root) {
        init {
            binding.layout.recyclerView.setRecycledViewPool(carouselPool)
        }

        fun bind(screenSectionBannerCarousel: ScreenSectionBannerCarousel) {
            binding.layout.screenSectionBannerCarousel = screenSectionBannerCarousel
        }
    }

    inner class OnboardingIntroViewHolder(
        private val binding: ItemScreenSectionOnboardingIntroBinding
    ) : SectionViewHolder(binding.root) {
        /**
         * The carousel inside the onboarding intro shares carouselPool with standalone banner
         * carousel rows.
         */
        init {
            binding.layout.bannerCarousel.recyclerView.setRecycledViewPool(carouselPool)
        }

        fun bind(screenSectionOnboardingIntro: ScreenSectionOnboardingIntro) {
            binding.layout.screenSectionOnboardingIntro = screenSectionOnboardingIntro
        }
    }

    inner class SingleCategoryViewHolder(
        private val binding: ItemScreenSectionSingleCategoryBinding
    ) : SectionViewHolder(binding.root) {
        fun bind(screenSectionSingleCategory: ScreenSectionSingleCategory) {
            binding.layout.screenSectionSingleCategory = screenSectionSingleCategory
        }
    }

    /**
     * Has no bind method, so whatever the layout shows is fixed at inflation.
     */
    inner class ClubToggleViewHolder(
        private val binding: ItemScreenSectionClubToggleAndClubToggleHeaderBinding
    ) : SectionViewHolder(binding.root)

    inner class BannerStackElementViewHolder(
        private val binding: ItemScreenSectionBannerStackElementBinding
    ) : SectionViewHolder(binding.root) {
        fun bind(screenSectionBannerStackElement: ScreenSectionBannerStack.Element) {
            binding.layout.screenSectionBannerStackElement = screenSectionBannerStackElement
        }
    }

    inner class ItemSetsElementViewHolder(
        private val binding: ItemScreenSectionItemSetsElementBinding
    ) : SectionViewHolder(binding.root) {
        /**
         * Despite the parameter name, this receives an item-sets element and sets the item-sets
         * binding variable.
         */
        fun bind(screenSectionBannerStackElement: ScreenSectionItemSets.Element) {
            binding.layout.screenSectionItemSetsElement = screenSectionBannerStackElement
        }
    }

    /**
     * Like the club toggle holder, this one is never bound to the section object.
     */
    inner class SearchBoxViewHolder(
        private val binding: ItemScreenSectionSearchBoxBinding
    ) : SectionViewHolder(binding.root)

    /**
     * Each section class needs its own distinct constant, because RecyclerView reuses holders only
     * between rows of the same view type.
     */
    companion object {
        //region View types
        private const val TYPE_HEADER = 0
        private const val TYPE_BANNER_CAROUSEL = 1
        private const val TYPE_HERO = 2
        private const val TYPE_PRODUCT_GRID = 4
        private const val TYPE_ONBOARDING_INTRO = 5
        private const val TYPE_SINGLE_CATEGORY = 6
        private const val TYPE_CLUB_TOGGLE = 7
        private const val TYPE_BANNER_STACK_ELEMENT = 8
        private const val TYPE_ITEM_SETS_ELEMENT = 9
        private const val TYPE_SEARCH_BOX = 10
    }
}
