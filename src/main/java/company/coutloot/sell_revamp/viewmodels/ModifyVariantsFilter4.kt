/*
 * Predicate that matches only placeholder items, meaning those of the given sub-variant whose
 * variant is blank or whitespace.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.sell_revamp.model.VariantsItem

internal class ModifyVariantsFilter4(
    private val subVariant: String
) : (VariantsItem) -> Boolean {
    override fun invoke(item: VariantsItem): Boolean {
        return item.subVariant == subVariant && item.variant.isBlank()
    }
}
