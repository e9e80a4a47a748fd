/*
 * Lets a listener react to a request to scroll to top.
 */
package company.coutloot.newHome.interfaces

interface IScrollToTop {
    fun onScrollToTop()
}
