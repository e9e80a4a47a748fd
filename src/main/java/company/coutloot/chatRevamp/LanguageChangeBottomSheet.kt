/*
 * Shows a bottom sheet listing the chat languages passed in its arguments, with one row
 * preselected, and reports the index of the tapped row to a callback. onViewCreated reads the
 * arguments first. setListing then picks the starting row and binds the adapter, which calls back
 * into onItemClick. onItemClick forwards the index and closes the sheet. The host must call
 * setOnItemSelected before a tap, or the choice is dropped.
 */
package company.coutloot.chatRevamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.chatRevamp.adapters.LanguageChangeAdapter
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.LanguageBottomSheetBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.chat_revamp.LanguageItem

class LanguageChangeBottomSheet : BaseBottomSheetDialogFragment(), LanguageChangeAdapter.ClickListeners {

    private lateinit var binding: LanguageBottomSheetBinding
    /**
     * Defaults to a no-op lambda, so a tap before setOnItemSelected does nothing and does not
     * fail.
     */
    private var itemSelected: (Int) -> Unit = {}
    private lateinit var languageChangeAdapter: LanguageChangeAdapter
    private var languagesList = ArrayList<LanguageItem>()
    private var itemPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LanguageBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to position 0 and an empty list, so the sheet opens empty
        // instead of crashing.
        itemPosition = arguments?.getInt("itemPosition") ?: 0
        languagesList = arguments?.getParcelableArrayList<LanguageItem>("languageList") ?: ArrayList()
        setListing()
        setListeners()
    }

    private fun setListeners() {
        binding.closeBtn.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun setListing() {
        // Preselect the language currently stored as the chat target language, if present
        val position = languagesList.indexOfFirst {
            it.langCode.toString() == HelperMethods.getChatTargetLang()
        }

        // If the stored code matches the third entry, position is 2 and replaces the passed
        // itemPosition. With no match, the argument value stays.
        if (position != -1) itemPosition = position
        languageChangeAdapter = LanguageChangeAdapter(languagesList, this, itemPosition)
        binding.recyclerLangaugeView.adapter = languageChangeAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnItemSelected(onItemSelected: (Int) -> Unit) {
        this.itemSelected = onItemSelected
    }

    /**
     * The index refers to languagesList in its argument order, so the receiving callback must
     * index a list in the same order.
     */
    override fun onItemClick(position: Int) {
        itemSelected.invoke(position)
        dismiss()
    }

}
