/*
 * Shows a full-screen dialog that searches places as the user types and reports the tapped one.
 * Each text change longer than two characters calls MyAccountViewModel.searchPlaces, and the
 * predictions LiveData it observes refills PlacesAdapter. The adapter reports taps through
 * placeClicked, which invokes the constructor callback and then dismisses the dialog.
 */
package company.coutloot.newAddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.SearchPlacesDialogBinding
import company.coutloot.managev2.viewmodel.MyAccountViewModel
import company.coutloot.webapi.response.address.PredictionsItem

/**
 * Looks up places for the text typed in its search field (address/getPlaces) and hands the place
 * the user taps to onPlaceSelected, then closes.
 */
class SearchPlacesDialogFragment(private val onPlaceSelected: ((PredictionsItem) -> Unit)? = null) : BaseDialogFragment(),
    PlacesAdapter.OnItemClickInterface {

    private lateinit var binding: SearchPlacesDialogBinding
    /**
     * Scoped to this fragment, so the search results and errors are not shared with the screen
     * that opened the dialog.
     */
    private val viewModel: MyAccountViewModel by viewModels()
    private lateinit var placesAdapter: PlacesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SearchPlacesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) through the no-argument constructor,
        // the dialog has no callback to hand a place to, so it closes.
        if (onPlaceSelected == null) {
            dismissAllowingStateLoss()
            return
        }
        // The list starts empty, and this fragment is the adapter's click listener.
        placesAdapter = PlacesAdapter(requireContext(), arrayListOf(), this)
        binding.placesRecyclerView.adapter = placesAdapter
        binding.cancelBtn.setSafeOnClickListener { dismissAllowingStateLoss() }
        binding.searchPlacesEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before its length is checked: "ab" empties the list, "abc"
                // sends a query. Every later keystroke sends another query.
                if (s.toString().trim().length > 2) viewModel.searchPlaces(s.toString().trim())
                else placesAdapter.updateList(null)
            }
        })
        viewModel.placePrediction.observe(viewLifecycleOwner) {
            // A null predictions list shows an empty list, and null entries are dropped.
            placesAdapter.updateList(ArrayList(it.predictions?.filterNotNull() ?: emptyList()))
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showToast(it) }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, and this stretches it to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun placeClicked(item: PredictionsItem) {
        // Runs only after onViewCreated, which has already dismissed the dialog when the callback
        // is null.
        onPlaceSelected?.invoke(item)
        dismissAllowingStateLoss()
    }
}
