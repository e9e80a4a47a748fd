/*
 * ViewPager2 adapter that hands out fragments already built and held in the given list instead of
 * creating new ones per page.
 */
package company.coutloot.sellerStory.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page a story: the pages are the story fragments the viewer built, in the order of its list.
 */
class StoriesPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: ArrayList<Fragment>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = fragments.size

    /**
     * Returns the same instance for a position each time; the list must not change without
     * notifying the adapter.
     */
    override fun createFragment(position: Int) = fragments[position]
}
