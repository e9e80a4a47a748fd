/*
 * Hosts the address screens in a navigation container and drives them from NewAddressViewModel
 * state. On creation it sets up the top bar, asks the view model for the address list, then
 * observes progress, one-shot errors, the current screen and screen events. Screen values are
 * turned into navigation actions. Events either show a toast or are handed back to the view model
 * as a deletion or a new screen.
 */
package company.coutloot.newAddress.v2.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.xtensions.collectWhenStarted
import company.coutloot.databinding.ActivityNewAddressBinding
import company.coutloot.newAddress.v2.NewAddressViewModel

class NewAddressActivity : BaseActivity(), CommonTopbarView.OnBackPress {

    private lateinit var binding: ActivityNewAddressBinding
    private val viewModel: NewAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonTopbarView().setup(this, "Manage Address", this, true)
        // The fetch starts before the observers are attached. The progress and error values are
        // LiveData, which deliver their latest value when an observer attaches, so state set by
        // the fetch is still shown.
        viewModel.fetchAddressList()
        setupObservables()
    }


    private fun setupObservables() {
        viewModel.showProgressLiveData.observe(this) { show ->
            if (show) showProgressDialog()
            else dismissProgressDialog()
        }
        // getContentIfNotHandled lets each error reach a toast once, so it is not shown again when
        // the activity is recreated and observes again.
        viewModel.oneTimeErrorLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                showToast(it)
            }
        }
        collectWhenStarted(viewModel.screenToShow, lifecycle) { screen ->

            val navOptions = NavOptions.Builder()

            when (screen) {
                is NewAddressViewModel.Screens.ListScreen -> {
                    // Returning to the list after a save pops the form off the back stack,
                    // inclusive, and launches the list single-top. Back from the list then does
                    // not reopen the form.
                    if (screen.mustPop) {
                        navOptions.setPopUpTo(R.id.newAddressFormFrag, true)
                        navOptions.setLaunchSingleTop(true)
                    }
                    getNavController().navigate(
                        R.id.newAddressListFrag,
                        null,
                        navOptions.build()
                    )
                }

                is NewAddressViewModel.Screens.FormScreen -> {
                    // Popping the list, inclusive, before opening the form replaces the list
                    // instead of stacking on top of it.
                    if (screen.mustPop)
                        navOptions.setPopUpTo(R.id.newAddressListFrag, true)
                    val bundle = Bundle()
                    // The form receives the address under the key "address". An add request
                    // carries whatever address the FormScreen holds.
                    bundle.putParcelable("address", screen.address)
                    getNavController().navigate(
                        R.id.newAddressFormFrag,
                        bundle,
                        navOptions.build()
                    )
                }
            }
        }
        collectWhenStarted(viewModel.screenEvent, lifecycle) { screenEvent ->
            when (screenEvent) {
                NewAddressViewModel.ScreenEvents.AddressAdded -> {
                    // After an add or an update, the event sends the view model a popping
                    // ListScreen, which the screen collector above turns into navigation back to
                    // the list.
                    viewModel.gotoScreen(NewAddressViewModel.Screens.ListScreen(true))
                    showToast("Added added successfully")
                }

                // Deletion only shows a toast and does not navigate.
                NewAddressViewModel.ScreenEvents.AddressDeleted -> {
                    showToast("Address deleted successfully")
                }

                NewAddressViewModel.ScreenEvents.AddressUpdated -> {
                    viewModel.gotoScreen(NewAddressViewModel.Screens.ListScreen(true))
                    showToast("Address updated successfully")
                }

                is NewAddressViewModel.ScreenEvents.DeleteAddress -> {
                    // A delete request from the list goes back to the view model, whose result
                    // later returns as AddressDeleted.
                    viewModel.deleteAddress(screenEvent.address)
                }

                is NewAddressViewModel.ScreenEvents.EditAddress -> {
                    viewModel.gotoScreen(NewAddressViewModel.Screens.FormScreen(screenEvent.address))
                }

                is NewAddressViewModel.ScreenEvents.SelectAddress -> {
                    viewModel.gotoScreen(NewAddressViewModel.Screens.FormScreen(screenEvent.address))
                }

                else -> {}
            }
        }
    }

    private fun getNavController(): NavController {
        // The NavController is looked up from the hosted fragment on each call rather than being
        // cached.
        return binding.navContainer.getFragment<Fragment>().findNavController()
    }

    override fun onBack() {
        onBackPressed()
    }
}
