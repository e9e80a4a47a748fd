/*
 * Applies an edited sub-variant name and image to a copy of the given variant and asks the view
 * model to swap it in. If the view model rejects the change, a toast reports that the value
 * already exists.
 */
package company.coutloot.sell_revamp.fragments

import company.coutloot.sell_revamp.model.VariantsItem

class SubVariantEditAction(private val subVariant: VariantsItem, private val frag: AddDetailsFrag) : (VariantsItem?) -> Unit {
    override
    fun invoke(item: VariantsItem?) {
        if (item != null) {
            // Bare subVariant and subVariantImg here are the copy's properties, so the original is
            // left unchanged and is passed separately via the qualified this.
            with(subVariant.copy()) {
                subVariant = item.subVariant
                subVariantImg = item.subVariantImg
                if (!frag.sellViewModel.changeSubVariant(
                        this@SubVariantEditAction.subVariant, this)
                ) {
                    // $subVariant is the copy's new name.
                    frag.showToast("$subVariant variant already exists")
                }
            }
        }
    }
}
