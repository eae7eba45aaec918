/*
 * Gives onPageScrollStateChanged an empty default, so implementers may skip it.
 */
package viewpager

import androidx.viewpager.widget.ViewPager

interface PageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) { }
}
