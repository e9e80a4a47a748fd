/*
 * Predicate that matches new items of the given sub-variant whose variant already appears under
 * that same sub-variant in variantsList.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.sell_revamp.model.VariantsItem

internal class ModifyVariantsFilter2(
    private val subVariant: String,
    private val variantsList: ArrayList<VariantsItem>
) : (VariantsItem) -> Boolean {
    override fun invoke(newItem: VariantsItem): Boolean {
        return if (newItem.subVariant == subVariant) {
            // Scans the whole list on each call, so cost grows with variantsList.
            variantsList.any {
                newItem.subVariant == it.subVariant && newItem.variant == it.variant
            }
        } else false
    }
}
