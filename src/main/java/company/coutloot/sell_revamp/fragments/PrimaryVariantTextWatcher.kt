/*
 * Toggles the variant controls as a text field changes: empty or null text hides the primary
 * variant view, add button and variant list. Any text shows them again, depending on how many
 * variants exist and on edit mode. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package company.coutloot.sell_revamp.fragments

import android.text.Editable
import android.text.TextWatcher
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentAddDetailsBinding

class PrimaryVariantTextWatcher(
    private val binding: FragmentAddDetailsBinding,
    private val frag: AddDetailsFrag
) : TextWatcher {


    override fun afterTextChanged(editable: Editable?) {
        if (editable == null || editable.isEmpty()) {
            binding.primaryVariantView.gone()
            binding.addVariantButton.gone()
            binding.variantsRecyclerView.gone()
        } else {
            // A missing variant list counts as 0, so with 0 or 1 variants the primary view is
            // shown; with 2 or more it keeps its current visibility.
            val sizeVariants = frag.sellViewModel.currentProductVariants.value?.size ?: 0
            if (sizeVariants <= 1) {
                binding.primaryVariantView.show()
            }
            // In edit mode the add button is never shown here and keeps whatever state it already
            // had.
            if (!frag.fragArgs.inEditMode) binding.addVariantButton.show()
            binding.variantsRecyclerView.show()
        }
    }

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        //Empty block
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        //Empty block
    }
}
