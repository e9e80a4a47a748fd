/*
 * Builds the My Money pager's tabs, one TransactionListFragment per wallet type, in the order of
 * walletTypes.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The passbook tabs of My Money: one transaction list a wallet ("wallet" money, "credits").
 */
@Suppress("DEPRECATION")
class TransactionTypePagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private val walletTypes = arrayOf("wallet", "credits")
    private val titles = arrayOf("Wallet", "Credits")

    /**
     * walletTypes and titles share indexes, so tab 0 is Wallet and tab 1 is Credits.
     */
    override fun getItem(position: Int): Fragment = TransactionListFragment.newInstance(walletTypes[position])

    override fun getCount(): Int = walletTypes.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
