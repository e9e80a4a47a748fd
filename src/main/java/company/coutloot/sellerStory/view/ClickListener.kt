/*
 * Single-method callback that hands a text message back to a listener.
 */
package company.coutloot.sellerStory.view

interface ClickListener {
    fun onClicked(message:String)
}
