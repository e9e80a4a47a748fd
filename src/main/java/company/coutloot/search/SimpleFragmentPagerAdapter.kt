/*
 * Serves the given fragments as pages in list order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the page being shown is resumed.
 */
package company.coutloot.search

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import company.coutloot.R

/**
 * The tabs of SearchActivity: the fragments in the order given (products, then profiles), each
 * titled for the tab strip.
 */
class SimpleFragmentPagerAdapter(
    private val context: Context,
    val list: ArrayList<Fragment>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size

    /**
     * Position 0 is titled products; every other position is titled profiles.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.search_tab_products else R.string.search_tab_profiles)
}
