/*
 * Provides product-card pages to a ViewPager, one ProductCardFragment per CardTabModel.
 * setTabsWithKey resets the list and the selected product, while setTabs appends a page batch
 * through replaceTabsFrom. firstAddedTabIndex marks where the newest insert began, and
 * getItemPosition uses it to keep fragments whose product lies before that mark and recreate the
 * rest. getItem builds each page's arguments from the tab and its neighbours.
 */
package screen.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter.POSITION_NONE
import androidx.viewpager.widget.PagerAdapter.POSITION_UNCHANGED
import app.hilt.view.ProductCardFragment
import cards.CardTabModel
import logging.Logger
import androidx.fragment.app.FragmentStatePagerAdapter
import text.StringSplitter

/**
 * FragmentStatePagerAdapter keeps only nearby fragments alive and recreates others through
 * getItem, so page arguments must be derivable from tabModels alone.
 */
internal class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private var tabModels = ArrayList<CardTabModel>()

    /**
     * When true, the final tab is not marked as the last card, since more tabs may still be
     * appended.
     */
    private var hasMoreTabs = false
    /**
     * Product id of the card to mark as the initial one in getItem.
     */
    private var selectedKey: String? = null
    /**
     * Tabs at indexes below this value existed before the most recent insert; getItemPosition
     * treats fragments for them as still valid.
     */
    private var firstAddedTabIndex = 0

    /**
     * Nothing is removed: tabs before position stay, and tabs already at or after it shift right
     * behind the new ones.
     */
    private fun replaceTabsFrom(position: Int, tabs: List<CardTabModel>) {
        // inserts the new tabs at the given position of the backing list
        this.tabModels.subList(0, position).addAll(tabs)
        firstAddedTabIndex = position
        notifyDataSetChanged()
    }

    override fun getCount() = tabModels.size

    // kind of workaround to prevent pager to reload its fragments
    override fun getItemPosition(`object`: Any): Int {
        if (Logger.sinkCount() > 0) {
            Logger.d("getItemPosition [object: ${`object`}")
        }
        // Any fragment that is not a product card is always reported as gone, so the pager removes
        // it.
        if (`object` !is ProductCardFragment) return POSITION_NONE
        val args = `object`.getParcelable()
        val productId = args.productId
        val coverImgUrl = args.coverImgUrl
        if (Logger.sinkCount() > 0) {
            Logger.i(
                "getItemPosition [firstAdded: $firstAddedTabIndex] [productId: $productId] [coverImgUrl: ${coverImgUrl?.let {
                    StringSplitter.truncate(
                        it,
                        20
                    )
                }}]"
            )
        }
        // Example: tabs [A,B,C], then setTabs([D,E]) gives firstAddedTabIndex 3; the fragment for
        // B is found at 1 and kept, while a fragment whose product is not in A..C is recreated.
        // After setTabsWithKey the searched range is empty, so every page is rebuilt.
        val search =
            tabModels.subList(0, firstAddedTabIndex).indexOfLast { it.productId == productId }
        return if (search != -1 && search < firstAddedTabIndex) POSITION_UNCHANGED else POSITION_NONE
    }

    /**
     * Neighbour cover URLs are null at the ends; e.g. three tabs at position 2 gives prev = tab
     * 1's cover, next = null.
     */
    override fun getItem(position: Int): Fragment {
        if (Logger.sinkCount() > 0) {
            Logger.d("getItem [position: $position]")
        }
        val item = tabModels[position]
        val isInitialCard = item.productId == selectedKey
        val isFirstCard = position == 0
        // Example: three tabs, position 2, hasMoreTabs true gives false here.
        val isLastCard = position == tabModels.size - 1 && !hasMoreTabs
        val isSingleCard = tabModels.size == 1
        val prevCoverImgUrl = if (position > 0) tabModels[position - 1].coverImgUrl else null
        val nextCoverImgUrl = if (position < tabModels.size - 1) tabModels[position + 1].coverImgUrl else null
        val args = ProductCardFragment.Args(
            item.productId,
            isInitialCard,
            isFirstCard,
            isLastCard,
            isSingleCard,
            item.coverImgUrl,
            prevCoverImgUrl,
            nextCoverImgUrl
        )
        // Reflection needs ProductCardFragment to have a public no-argument constructor; the
        // arguments go into the bundle under the key "FRAGMENT_ARGS".
        val fragment = ProductCardFragment::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Appends after the current last tab; hasMoreTabs is updated first, so pages built after the
     * refresh see the new value.
     */
    fun setTabs(tabModels: List<CardTabModel>, hasMoreTabs: Boolean) {
        this.hasMoreTabs = hasMoreTabs
        replaceTabsFrom(this.tabModels.size, tabModels)
    }

    // This method will be used to reset adapter
    // and programmatically select item
    fun setTabsWithKey(tabModels: List<CardTabModel>, selectedKey: String?, hasMoreTabs: Boolean) {
        // A fresh copy replaces the list, and firstAddedTabIndex 0 makes getItemPosition report
        // every existing card fragment as gone, forcing all pages to be rebuilt.
        this.tabModels = ArrayList(tabModels)
        this.selectedKey = selectedKey
        this.hasMoreTabs = hasMoreTabs
        firstAddedTabIndex = 0
        notifyDataSetChanged()
    }
}
