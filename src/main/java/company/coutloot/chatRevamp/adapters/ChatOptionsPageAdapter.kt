/*
 * Supplies the two pages of a ViewPager2 of chat options by returning the fragment instances
 * passed in, with make-offer on the first page and quick-reply on the second.
 */
package company.coutloot.chatRevamp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import company.coutloot.chatRevamp.fragments.ChatMakeOfferFragment
import company.coutloot.chatRevamp.fragments.ChatQuickReplyFragment

class ChatOptionsPageAdapter(
    fragmentActivity: FragmentActivity,
    private val makeOfferFragment: ChatMakeOfferFragment,
    private val quickReplyFragment: ChatQuickReplyFragment
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    /**
     * Every position other than 0 returns the quick-reply fragment, and the count of 2 keeps
     * positions to 0 and 1.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) makeOfferFragment else quickReplyFragment
}
