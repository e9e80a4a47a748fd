/*
 * Passed wherever a (pincode, message) callback is expected. It writes both values into the
 * activity's pincode row, redraws that row, then calls onPincodeSuccess. Subclasses override
 * onPincodeSuccess and onAddAddressClick, which both do nothing by default.
 */
package company.coutloot.productDetailsv2

open class PincodeCallback(private val activity: ProductDetailsV2Activity): (String, String) -> Unit {

    // Updates the pincode row with the entered pincode and its result message
    override fun invoke(pincode: String, message: String) {
        // Only the first row whose view type is "PINCODE" is updated; if no such row exists the
        // call does nothing.
        val position = activity.mainList.indexOfFirst {
            it.viewType == "PINCODE"
        }
        if (position != -1) {
            activity.mainList[position].pincode = pincode
            activity.mainList[position].displayText = message
            activity.detailsAdapter.notifyItemChanged(position)
        }
        // Runs whether or not a pincode row was found.
        onPincodeSuccess(pincode)
    }

    open fun onPincodeSuccess(pincode: String) {}

    open fun onAddAddressClick() {}
}
