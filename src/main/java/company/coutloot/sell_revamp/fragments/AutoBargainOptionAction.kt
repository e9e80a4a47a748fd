/*
 * Click handler for a bottom-sheet list: choosing any item just cancels the dialog, and the item
 * itself is ignored.
 */
package company.coutloot.sell_revamp.fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import company.coutloot.sell_revamp.adapters.SellGenericListAdapter

class AutoBargainOptionAction(private val dialog: BottomSheetDialog) : (SellGenericListAdapter.GenericItem) -> Unit {
    override
    fun invoke(item: SellGenericListAdapter.GenericItem) {
        dialog.cancel()
    }
}
