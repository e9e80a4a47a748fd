/*
 * Shows a searchable country picker in a bottom sheet and reports the chosen country through a
 * constructor callback. The country data lives in the activity-scoped SellViewModel: the sheet
 * either asks it to fetch the list or reuses the cached list. Typing in the search box sends the
 * query to the view model. Filtered results come back through countryListLiveData, which drives
 * the adapter and the no-result message. Whether a country comes from a list row or the
 * default-country row, it goes through one selection lambda that calls the callback and closes the
 * sheet.
 */
package company.coutloot.sell_revamp.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LayoutSellSelectCountryBinding
import company.coutloot.sell_revamp.adapters.SellCountryAdapter
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.webapi.response.sellRevamp.CountryListItem

import timber.log.Timber

/**
 * The callback defaults to a no-op, so a caller that passes nothing gets a sheet that only closes
 * on selection.
 */
class SellSelectCountryBottomSheet(private val onCountrySelected: (CountryListItem) -> Unit = {}) : BaseBottomSheetDialogFragment() {

    // The view model is scoped to the hosting activity, so the country list it holds outlives this
    // sheet and is reused the next time the sheet opens.
    private val sellViewModel: SellViewModel by activityViewModels()
    private lateinit var dialogBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var binding: LayoutSellSelectCountryBinding
    private lateinit var listAdapter: SellCountryAdapter

    // Both list rows and the default-country row use this lambda, so the caller is notified before
    // the dismiss starts.
    private val selectCountry: (CountryListItem) -> Unit = {
        onCountrySelected(it)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutSellSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death), the sheet has lost its callback, so a
        // pick would go nowhere: it closes instead.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // The list is fetched if either the observed list or the main list is missing or empty.
        // Otherwise the cached data is reused and the filter is rerun with an empty query, to
        // match the empty search box of the new view.
        if (sellViewModel.countryListLiveData.value == null ||
            sellViewModel.countryListLiveData.value?.isEmpty() == true ||
            sellViewModel.mainCountryList.isEmpty()
        ) {
            sellViewModel.fetchCountryList()
        } else {
            Timber.d("size of array....", sellViewModel.countryListLiveData.value?.size)
            sellViewModel.filterCountries("")
        }
        with(binding) {
            // The adapter starts empty. It is filled from mainCountryList just below, and its
            // contents are replaced on every countryListLiveData emission.
            listAdapter = SellCountryAdapter(selectCountry, ArrayList())
            countryList.adapter = listAdapter
            // The default-country row is shown only when the default has a non-blank display name.
            if (!sellViewModel.countryDefaultData.displayName.isNullOrBlank()) {
                defaultCountry.show()
                countryName.text = sellViewModel.countryDefaultData.displayName.toString()
            }

            if (sellViewModel.mainCountryList.isEmpty()) {
                noResultMsg.show()
            } else {
                noResultMsg.gone()
                listAdapter.updateList(sellViewModel.mainCountryList)
            }
            query.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    // Each change sends the full current text to the view model. The results
                    // arrive through the countryListLiveData observer, not through a return value.
                    sellViewModel.filterCountries(p0.toString())
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })

            ivCancel.setSafeOnClickListener {
                dismiss()
            }
            // skipCollapsed is set once the dialog is shown, so dragging the sheet down hides it
            // instead of stopping at the collapsed state.
            dialog?.setOnShowListener {
                dialogBehavior = (it as BottomSheetDialog).behavior
                dialogBehavior.skipCollapsed = true
            }
            defaultCountry.setSafeOnClickListener {
                // A new item is built from the default's display name and id, then goes through
                // the same selection path as a list row.
                selectCountry.invoke(
                    CountryListItem(
                        sellViewModel.countryDefaultData.displayName,
                        sellViewModel.countryDefaultData.displayId
                    )
                )
            }
        }

        observeChanges()

    }

    private fun observeChanges() {
        with(sellViewModel) {
            showProgressLiveData.observe(this@SellSelectCountryBottomSheet) {
                with(binding) {
                    if (it) {
                        progressBar.show()
                    } else {
                        progressBar.gone()
                    }
                }
            }

            // Each emission replaces the adapter contents with a copy of the emitted list. An
            // empty emission shows the no-result message.
            countryListLiveData.observe(this@SellSelectCountryBottomSheet) {
                with(binding) {
                    if (it.isEmpty()) {
                        noResultMsg.show()
                    } else {
                        noResultMsg.gone()
                    }
                    listAdapter.updateList(ArrayList(it))
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
