/*
 * Displays home sections in a RecyclerView, picking one of four row layouts for each section.
 * getItemViewType turns a section's section type and block type into a code from 0 to 3.
 * onCreateViewHolder turns that code into the matching holder, and onBindViewHolder gives the
 * section to that holder's view. The adapter owns the section list, and setSections replaces it
 * whole and triggers a full redraw.
 */
package home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.data.memory.entity.HomeSection
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.data.memory.entity.enums.HomeSectionType
import com.elnetec.databinding.ItemHomeSectionSliderBinding
import com.elnetec.presentation.screen.main.home.legacy.banner.superbanner.SuperBannerView as SuperBannerSectionLayout
import com.elnetec.presentation.screen.main.home.legacy.banner.topbanner.TopBannerView as TopBannerSectionLayout
import com.elnetec.presentation.screen.main.home.legacy.list.HomeSectionListView as ListSectionLayout
import com.elnetec.presentation.screen.main.home.legacy.slider.SliderSectionLayout
import timber.log.Timber

class HomeSectionAdapter : RecyclerView.Adapter<HomeSectionAdapter.SectionViewHolder>() {
    /**
     * Every position-based callback reads this list, and only setSections changes it, so positions
     * stay valid until the next full notify.
     */
    private val sections: ArrayList<HomeSection> = arrayListOf()

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Codes are 0 for top banner, 1 for super banner, 2 for slider and 3 for list, and they must
     * match the branches in onCreateViewHolder. For example, a HORIZONTAL BANNER_GROUP section
     * with one block gets 2 and renders as a slider, while the same section with two blocks gets 3
     * and renders as a list.
     */
    override fun getItemViewType(position: Int): Int {
        when (sections[position].sectionType) {
            HomeSectionType.VERTICAL -> return 3
            HomeSectionType.HORIZONTAL -> {
                return when {
                    sections[position].blockType == HomeBlockType.BANNER_GROUP &&
                            sections[position].blocks.size == 1 -> 2
                    else -> 3
                }
            }
            HomeSectionType.SLIDES -> {
                // SLIDES sections are picked by block type: TOP_BANNER gives 0, SUPER_BANNER gives
                // 1, and any other block type falls back to the slider layout.
                return when(sections[position].blockType){
                    HomeBlockType.TOP_BANNER -> 0
                    HomeBlockType.SUPER_BANNER -> 1
                    else -> 2
                }
            }
        }
    }

    fun setSections(newData: List<HomeSection>) {
        // Build the message only when some logging tree is planted
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${newData.size} elements")
        }
        // Clearing and refilling copies the element references into the adapter's own list, so
        // later structural changes to the caller's list are not seen here.
        sections.clear()
        sections.addAll(newData)
        // Every row is rebound with no diffing, so rows get no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
         // Each holder class has its own bind method, so dispatch uses the concrete holder type
         // that onCreateViewHolder created for this position's view type.
         when (holder) {
            is TopBannerViewHolder -> holder.bind(sections[position])
            is SuperBannerViewHolder -> holder.bind(sections[position])
            is SliderViewHolder -> holder.bind(sections[position])
            is ListViewHolder -> holder.bind(sections[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // Codes outside 0 to 3 throw IllegalStateException; this can only happen if
        // getItemViewType and this mapping drift apart.
        val holder = when (viewType) {
            0 -> TopBannerViewHolder(parent)
            1 -> SuperBannerViewHolder(parent)
            // The slider row is inflated through view binding with attachToRoot false because
            // RecyclerView attaches rows itself, while the other rows build their views in code.
            2 -> SliderViewHolder(
                ItemHomeSectionSliderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            3 -> ListViewHolder(parent)
            else -> {
                throw IllegalStateException("Illegal viewType = $viewType")
            }
        }
        return holder
    }

    /**
     * A shared base lets the adapter be typed over one holder class, and being inner gives every
     * holder access to the adapter instance.
     */
    abstract inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class TopBannerViewHolder(parent: ViewGroup) : SectionViewHolder(TopBannerSectionLayout(parent.context)) {
        /**
         * This cast holds because the constructor passes a TopBannerSectionLayout as the item
         * view; the other layout holders rely on the same pattern.
         */
        private val sectionView = itemView as TopBannerSectionLayout
        fun bind(section: HomeSection) {
            sectionView.section = section
        }
    }

    inner class SuperBannerViewHolder(parent: ViewGroup) : SectionViewHolder(SuperBannerSectionLayout(parent.context)) {
        private val sectionView = itemView as SuperBannerSectionLayout
        fun bind(section: HomeSection) {
            sectionView.section = section
        }
    }

    inner class ListViewHolder(parent: ViewGroup) : SectionViewHolder(ListSectionLayout(parent.context)) {
        private val sectionView = itemView as ListSectionLayout
        fun bind(section: HomeSection) {
            sectionView.section = section
        }
    }

    inner class SliderViewHolder(private val binding: ItemHomeSectionSliderBinding) : SectionViewHolder(binding.root) {
        fun bind(section: HomeSection) {
            // The slider view sits inside the inflated layout, so the section is set on that child
            // rather than on the root.
            binding.sliderSection.section = section
        }
    }

    companion object

}
