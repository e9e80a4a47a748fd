/*
 * Feeds ViewPager2 a fixed set of pages, returning the caller's prebuilt fragment for each
 * position.
 */
package company.coutloot.chatRevamp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class NewChatViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Always three pages, so fragments must hold at least three entries.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int) = fragments[position]
}
