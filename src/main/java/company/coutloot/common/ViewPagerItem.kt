/*
 * Pairs a pager page's fragment with the title shown for it.
 */
package company.coutloot.common

import androidx.fragment.app.Fragment

data class ViewPagerItem(val fragment: Fragment,
                         val title: String)
