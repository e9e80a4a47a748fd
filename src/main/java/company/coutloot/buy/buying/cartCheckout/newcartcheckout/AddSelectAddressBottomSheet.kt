/*
 * Runs an address list and an address form as destinations of a nested navigation host inside a
 * bottom sheet, driven by a view model shared with the activity. The view model's screenToShow
 * flow decides where the inner nav controller goes. Its screenEvent flow reports a chosen or newly
 * added address. A chosen address goes to the constructor callback and the sheet closes. An added
 * address returns the user to the list and logs an analytics event picked by the fragment tag.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.collectWhenStarted
import company.coutloot.databinding.FragmentAddSelectAddressBinding
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.utils.Event
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.address.newAddrs.AddressModel

/**
 * The callback defaults to a no-op, so a sheet built without one still dismisses on selection but
 * hands the address to nobody.
 */
class AddSelectAddressBottomSheet(private val onAddressSelected: (address: AddressModel) -> Unit = {}) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentAddSelectAddressBinding
    // Scoped to the activity, so screen state and events are shared with the nested list and form
    // fragments and outlive this sheet.
    private val viewModel: NewAddressViewModel by activityViewModels()

    private var forScreen = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAddSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the tag passed to show(); a null tag becomes the string "null", which matches
        // neither "openForm" nor "ForSell".
        forScreen = "${tag}"
        if (forScreen == "openForm"){
            // With mustPop true, the collector below pops the current destination inclusively
            // while navigating to the list.
            viewModel.gotoScreen(NewAddressViewModel.Screens.ListScreen(true))
        }
        dialog?.setOnShowListener {
            (it as BottomSheetDialog).let { bottomSheet ->
                bottomSheet.behavior.apply {
                    // Opens fully, and skipCollapsed makes a downward drag hide the sheet instead
                    // of stopping at peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        // Consuming ACTION_UP of back stops the dialog's default cancel. The inner stack is popped
        // first, and the sheet is dismissed only when popBackStack finds nothing to pop.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // To handle backpress to bottomsheet
                if (!navController.popBackStack()) {
                    dismissAllowingStateLoss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        setupObservables()
    }

    private fun setupObservables() {
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) { showProgress ->
            if (showProgress) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        viewModel.oneTimeErrorLiveData.observe(viewLifecycleOwner) { errorMsg: Event<String> ->
            errorMsg.getContentIfNotHandled()?.let {
                showToast(it)
            }
        }
        viewModel.screenToShow.collectWhenStarted(viewLifecycleOwner.lifecycle) { screen ->
            val navBuilder = NavOptions.Builder()
            when (screen) {
                is NewAddressViewModel.Screens.FormScreen -> {
                    // Removes the list inclusively, so back from the form leaves the sheet instead
                    // of returning to the list.
                    if (screen.mustPop) navBuilder.setPopUpTo(R.id.addressListFragment, true)
                    navController.navigate(
                        R.id.action_addressListFragment_to_formFragment,
                        bundleOf("address" to screen.address),
                        navBuilder.build()
                    )
                }
                is NewAddressViewModel.Screens.ListScreen -> {
                    if (screen.mustPop) {
                        // Popping the current destination plus launchSingleTop makes the list
                        // replace the form rather than stack above it.
                        navController.currentDestination?.let { navBuilder.setPopUpTo(it.id, true) }
                        navBuilder.setLaunchSingleTop(true)
                    }

                    navController.navigate(
                        R.id.action_formFragment_to_addressListFragment,
                        null,
                        navBuilder.build()
                    )
                }
            }
        }

        viewModel.screenEvent.collectWhenStarted(viewLifecycleOwner.lifecycle) { event ->
            when (event) {
                is NewAddressViewModel.ScreenEvents.SelectAddress -> {
                    onAddressSelected(event.address)
                    // Allows dismissal even if the host's state was already saved when the event
                    // arrives.
                    dismissAllowingStateLoss()
                }
                NewAddressViewModel.ScreenEvents.AddressAdded -> {
                    viewModel.gotoScreen(NewAddressViewModel.Screens.ListScreen(true))
                    if (forScreen == "ForSell") {
                        EventLogAnalysis.logCustomNewEvent("SELL_SELL_SUBMIT_ADDRESS", Bundle())
                    } else {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_CART_ADD_ADDRESS", Bundle())
                    }
                }
                else -> {}
            }
        }
    }

    // Looked up on each access from the fragment in navContainer, so it is usable only after
    // binding is inflated in onCreateView.
    private val navController get() = binding.navContainer.getFragment<androidx.fragment.app.Fragment>().findNavController()
}
