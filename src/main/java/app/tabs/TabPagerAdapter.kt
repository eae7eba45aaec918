/*
 * Backs a ViewPager with a mutable list of tab descriptions and creates each tab's fragment
 * through the FragmentManager's factory. Item ids come from a string key per tab, and getItem
 * rebuilds the pager's own tag format so that fragments already attached are reused rather than
 * duplicated.
 */
package app.tabs

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import logging.Logger
import kotlin.reflect.KClass

@Suppress("Deprecation")
class TabPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager
) : FragmentPagerAdapter(fragmentManager) {

    private val tabs = mutableListOf<TabInfo>()

    /**
     * Matches the tag FragmentPagerAdapter gives the fragments it attaches, so findFragmentByTag
     * can find them.
     */
    private fun makeFragmentTag(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].title
    }

    override fun getItem(position: Int): Fragment {
        val id = getItemId(position)
        val tag = makeFragmentTag(viewPager.id, id)
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val item = tabs[position]
            fragment = fragmentManager.fragmentFactory.instantiate(
                item.clazz.java.classLoader,
                item.clazz.java.name
            )
            // Only newly created fragments get args, under the FRAGMENT_ARGS key; a reused
            // fragment keeps its original arguments.
            fragment.arguments = Bundle().apply {
                putParcelable("FRAGMENT_ARGS", item.args)
            }
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Ids depend on the key, not on position, so inserting a tab leaves the other tabs' ids
        // unchanged; tabs with the same class, title and args string share an id.
        val itemId = tabs[position].key.hashCode().toLong()
        if (Logger.sinkCount() > 0) {
            Logger.debug("getItemId [itemId: $itemId]")
        }
        return itemId
    }

    fun addTab(title: CharSequence, clazz: KClass<*>, args: Parcelable? = null, position: Int? = null) {
        val sectionPage = TabInfo(
            clazz = clazz,
            args = args,
            title = title
        )

        if (position != null) {
            // position must lie in 0..size, or add throws IndexOutOfBoundsException.
            tabs.add(position, sectionPage)
        } else {
            tabs += sectionPage
        }

        notifyDataSetChanged()
    }

    fun getTabInfo(position: Int) = tabs[position]

    class TabInfo(val clazz: KClass<*>, val args: Parcelable?, val title: CharSequence) {

        val key: String by lazy { "${clazz.qualifiedName}:$title:${args}" }
    }
}
