/*
 * Adapts a bottom sheet into an item-selection callback: whichever GenericItem is picked, the
 * sheet is cancelled and the item itself is ignored.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import com.google.android.material.bottomsheet.BottomSheetDialog

import company.coutloot.sell_revamp.adapters.SellGenericListAdapter

internal class CancelDialogOnItemSelected(private val dialog: BottomSheetDialog): (SellGenericListAdapter.GenericItem) -> Unit{
    override fun invoke(item: SellGenericListAdapter.GenericItem) {
        dialog.cancel()
    }
}
