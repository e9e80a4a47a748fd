/*
 * Reports which tab was clicked by passing its position.
 */
package company.coutloot.newHome.interfaces

interface OnClickListener {
    fun onTabClicked(position: Int)
}
