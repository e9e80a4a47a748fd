/*
 * Predicate that selects entries of the given sub-variant for removal; entries of any other
 * sub-variant never match.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.sell_revamp.model.VariantsItem

internal class ModifyVariantsFilter1(
    private val subVariant: String,
    private val newValues: List<VariantsItem>
) : (VariantsItem) -> Boolean {
    override fun invoke(curr: VariantsItem): Boolean {
        return if (curr.subVariant == subVariant) {
            // A blank variant always matches, while a named one matches only if newValues lacks
            // the same pair; e.g. 'Red' is kept when newValues also has 'Red'.
            if (curr.variant.isNotBlank()) {
                newValues.none { it.subVariant == curr.subVariant && it.variant == curr.variant }
            } else true
        } else false
    }
}
