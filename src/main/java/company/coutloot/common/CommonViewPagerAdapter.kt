/*
 * Adapts a caller-owned list of page entries to a ViewPager: the pager asks for fragments, count
 * and titles by position, and all three are read straight from items.
 */
package company.coutloot.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager over a list of fragments with their tab titles. The pages get the old visible-hint calls,
 * which some of them use to load on first show.
 */
@Suppress("DEPRECATION")
class CommonViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val items: MutableList<ViewPagerItem>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = items[position].fragment

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].title

    /** Gives the tabs new titles, in page order; a tab linked to the pager shows them at once. */
    fun updateTabTitle(titles: List<String>) {
        // Titles beyond the pages are ignored, and pages beyond the titles keep theirs: with 3
        // pages and titles [A, B], only the first two change.
        for (i in titles.indices) {
            if (i < items.size) items[i] = items[i].copy(title = titles[i])
        }
        notifyDataSetChanged()
    }
}
