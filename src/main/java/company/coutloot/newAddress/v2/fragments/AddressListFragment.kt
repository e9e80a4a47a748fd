/*
 * Shows the user's saved addresses and sends edit, delete, select and add actions to a
 * NewAddressViewModel shared with the host activity. The host sets the mode: inside
 * NewAddressActivity the editable NewAddressListAdapter is used, and under any other host the
 * NewCheckoutAddressAdapter is used, which only reports selection. Setup runs click listeners,
 * then the recycler view, then observers, because the observer needs both adapters to exist
 * already. A placeholder list shows until the first address list arrives, and an empty list opens
 * the form screen instead.
 */
package company.coutloot.newAddress.v2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.NewCheckoutAddressAdapter
import company.coutloot.common.BaseFragment
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.LayoutAddressSelectorBinding
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.newAddress.v2.NewAddressViewModel.ScreenEvents
import company.coutloot.newAddress.v2.NewAddressViewModel.Screens.FormScreen
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import company.coutloot.newAddress.v2.adapter.NewAddressListAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.address.newAddrs.AddressModel

class AddressListFragment : BaseFragment() {
    private lateinit var binding: LayoutAddressSelectorBinding
    private lateinit var addressListAdapter: NewAddressListAdapter
    private lateinit var checkoutAddressAdapter: NewCheckoutAddressAdapter
    /**
     * Set in onAttach, before onViewCreated reads it; true whenever the host is not
     * NewAddressActivity.
     */
    private var isBottomSheet = false

    /**
     * Scoped to the activity, so list data and screen changes are shared with the activity's other
     * fragments.
     */
    internal val viewModel: NewAddressViewModel by activityViewModels()

    private val listener = object : NewAddressListAdapter.InteractionListener {
        override fun onEdit(addressModel: AddressModel) {
            // formAddress is set before the event is sent, so the form screen can read the address
            // being edited.
            viewModel.formAddress = addressModel
            viewModel.performEvent(ScreenEvents.EditAddress(addressModel))
        }

        override fun onDelete(addressModel: AddressModel) {
            // Blocks deleting the last remaining address; the count comes from the editable
            // adapter, which is only filled outside bottom sheet mode.
            if (addressListAdapter.addressList.size == 1) {
                showToast("Atleast one address is needed")
            } else if (HelperMethods.checkInternetToast(context)) {
                CommonBottomSheet.Builder()
                    .setMessage(getString(R.string.string_want_to_delete_address))
                    .setCancelable(true)
                    .setTitle(getString(R.string.string_confirm))
                    .setPositiveBtn("YES").setNegativeBtn("NO")
                    .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                        override fun OnPositiveClicked() {
                            // Only the positive button sends the delete event; any change to the
                            // list comes back through userAddressList.
                            viewModel.performEvent(ScreenEvents.DeleteAddress(addressModel))
                        }

                        override fun OnNegativeClicked() {
                            //Do nothing
                        }

                    }).build().show(parentFragmentManager, "DeleteDialog")
            }
        }

        override fun onClick(addressModel: AddressModel) {
            viewModel.performEvent(ScreenEvents.SelectAddress(addressModel))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isBottomSheet = context !is NewAddressActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutAddressSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupRecyclerView()
        setupObservables()
    }

    private fun setupClickListeners() {
        // In bottom sheet mode only the row button is visible; in the activity only the text
        // button is visible.
        binding.llAddAddress.visibility = if (isBottomSheet) VISIBLE else GONE
        binding.tvAddAddress.visibility = if (isBottomSheet) GONE else VISIBLE

        binding.tvAddAddress.setSafeOnClickListener {
            // Forwards to llAddAddress, so both buttons run the same handler.
            binding.llAddAddress.performClick()
        }
        binding.llAddAddress.setSafeOnClickListener {
            // FormScreen(null) opens an empty form for a new address.
            viewModel.gotoScreen(FormScreen(null))
        }
    }

    private fun setupObservables() {
        // Each emission replaces the adapter data and sets that adapter on the list, which
        // replaces the placeholder.
        viewModel.userAddressList.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty().not())
                if (isBottomSheet) {
                    checkoutAddressAdapter.updateAddressList(list)
                    binding.recyclerAddress.adapter = checkoutAddressAdapter
                } else {
                    addressListAdapter.setAddressList(list)
                    binding.recyclerAddress.adapter = addressListAdapter
                }
            else
                viewModel.gotoScreen(FormScreen(null, true))
        }
    }

    private fun setupRecyclerView() {
        // Selection clicks in the checkout adapter go through the same listener, so both modes
        // send SelectAddress.
        checkoutAddressAdapter = NewCheckoutAddressAdapter { listener.onClick(it) }
        addressListAdapter = NewAddressListAdapter(listener)

        // This placeholder stays in place until the observer sets a real adapter.
        binding.recyclerAddress.adapter =
            PlaceHolderAdapter(requireContext(), R.layout.placeholder_people_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
