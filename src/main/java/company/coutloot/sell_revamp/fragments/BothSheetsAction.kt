/*
 * On a variant pick, copies price and quantity from the initial variant onto the picked one, then
 * opens the multi-select variant sheet.
 */
package company.coutloot.sell_revamp.fragments

import company.coutloot.sell_revamp.model.VariantsItem

class BothSheetsAction(private val initialData: VariantsItem, private val frag: AddDetailsFrag) : (VariantsItem?) -> Unit {
    override
    fun invoke(item: VariantsItem?) {
        // A null selection does nothing and opens no sheet.
        if (item != null) {
            // Inside with, the bare names on the right read the copy's values, while the picked
            // item is changed in place.
            with(initialData.copy()) {
                item.listingPrice = listingPrice
                item.labelPrice = labelPrice
                item.quantity = quantity
            }
            frag.showVariantBottomSheetWithMultiSelect(item)
        }
    }
}
