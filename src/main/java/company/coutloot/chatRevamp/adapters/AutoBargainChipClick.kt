/*
 * Handles a tap on an auto-bargain percentage chip. It logs the chip's display text as an
 * analytics event, stores the chip's value in a shared reference, and shows the display text in
 * the bargainPercent label of the body view.
 */
package company.coutloot.chatRevamp.adapters

import android.os.Bundle
import android.view.View
import android.widget.TextView
import company.coutloot.R
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter
import company.coutloot.utils.EventLogAnalysis
import kotlin.jvm.internal.Ref

class AutoBargainChipClick(
    private val bargainPercentStr: Ref.ObjectRef<String>,
    private val bodyView: View
) : Function1<SelectableChipAdapter.GenericItem, Unit> {
    override fun invoke(item: SelectableChipAdapter.GenericItem) {
        val (value, displayText) = item
        val logBundle = Bundle()
        logBundle.putString("discount_percentage", displayText)
        EventLogAnalysis.logCustomNewEvent("ANDROID_PRODUCT_EDIT_AUTO_BARGAIN_ON_PER", logBundle)

        // The caller that owns this Ref reads the chosen value from it after the tap.
        bargainPercentStr.element = value
        bodyView.findViewById<TextView>(R.id.bargainPercent).text = displayText
    }
}
