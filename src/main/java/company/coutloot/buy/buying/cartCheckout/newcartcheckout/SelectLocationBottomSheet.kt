/*
 * Shows a bottom sheet that lists the addresses passed in under the "address_list" argument and
 * lets the user pick one. Each row's label is built in list order from the address's area, city,
 * pincode and state. A row tap only records the choice. Submit hands the recorded address to the
 * callback from setOnItemClickListener and then dismisses the sheet. If no callback has been set,
 * the default callback does nothing.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.BottomSheetSelectLocationBinding
import company.coutloot.utils.BaseSelectableItemAdapter.SelectableItem
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.SimpleSelectableItemAdapter
import company.coutloot.webapi.response.address.newAddrs.AddressModel

class SelectLocationBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var binding : BottomSheetSelectLocationBinding
    private var selectedLocation : AddressModel? = null
    private var locationList = arrayListOf<AddressModel>()
    private var onItemClickListener: (AddressModel) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = BottomSheetSelectLocationBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no list, the list is empty. Nothing can then be picked, and
        // submit only shows the toast.
        locationList = this.arguments?.getParcelableArrayList<AddressModel>("address_list") ?: arrayListOf()

        val locationListString : ArrayList<SelectableItem<AddressModel>> =
            ArrayList(locationList.map { location ->
                SelectableItem(with(HelperMethodsKotlin) {
                    location.area.add(location.city, ", ")
                        .add(location.pincode, " - ").add(location.state, ", ")
                },
                    data = location)
            })

        binding.submitBtn.setSafeOnClickListener {
            if (selectedLocation == null) showToast("Please select an option")
            else {
                // The non-null assertion holds because the null case is handled just above.
                // Dismissing with state loss lets the sheet close even after its state has been
                // saved.
                onItemClickListener(selectedLocation!!)
                dismissAllowingStateLoss()
            }
        }

        // The position maps back to locationList because locationListString was built from it in
        // the same order. getOrNull turns an out-of-range position into null, which keeps submit
        // on the toast path.
        val adapter = SimpleSelectableItemAdapter(locationListString, onSelected = { _, position ->
            selectedLocation = locationList.getOrNull(position)
        })

        binding.itemsList.adapter = adapter
        binding.itemsList.addItemDecoration(SimpleItemDivider())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The callback lives in a plain field and is not saved in the arguments. A recreated sheet
     * falls back to the no-op until this is called again.
     */
    fun setOnItemClickListener(onItemClick: (AddressModel) -> Unit) {
        onItemClickListener = onItemClick
    }
}
