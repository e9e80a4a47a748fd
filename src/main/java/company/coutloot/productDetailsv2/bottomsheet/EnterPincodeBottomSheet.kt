/*
 * Shows a bottom sheet where the user enters a pincode. A valid entry is sent to the
 * ProductDetailViewModel shared with the host activity, and the sheet observes that view model's
 * progress and serviceability LiveData. A result with success 1 that follows a click passes the
 * entered text and the server message to the constructor callback, then closes the sheet. Any
 * other result shows the message in red. The checkClicked flag links the click to the result that
 * comes back.
 */
package company.coutloot.productDetailsv2.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.EnterPincodeBottomSheetBinding
import company.coutloot.productDetailsv2.viewmodels.ProductDetailViewModel
import company.coutloot.utils.EventLogAnalysis

/**
 * The callback receives the pincode text and the server message. Its default of null lets the
 * system recreate the sheet without arguments.
 */
class EnterPincodeBottomSheet(private val pinCode: ((String, String) -> Unit)? = null) : BaseBottomSheetDialogFragment() {

    lateinit var binding: EnterPincodeBottomSheetBinding
    /**
     * Scoped to the activity, so an earlier pincode result may already be held when the sheet
     * opens.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()
    private var title: String = ""
    /**
     * Set only after a click passes the length check and cleared after a success is delivered. A
     * success already held in the LiveData is replayed on observe, and this flag stops it from
     * closing the sheet on open.
     */
    var checkClicked:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EnterPincodeBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) through the no-argument constructor,
        // the sheet has no callback to report to, so it closes.
        if (pinCode == null) {
            dismissAllowingStateLoss()
            return
        }

        // A "data" string in the arguments becomes the header, a missing key falls back to the
        // delivery-service string, and no arguments leave the header empty.
        arguments?.let { bundle ->
            title = bundle.getString("data")
                ?: resources.getString(R.string.check_delivery_service)
        }
        binding.header.text = title
        binding.pincodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Clearing the field hides an earlier message; typing other text leaves it shown.
                if (s.toString().trim().isEmpty())
                    binding.errorMessage.gone()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.checkPincode.setSafeOnClickListener {
            // A pincode needs six characters before it is sent for checking
            if (binding.pincodeEt.text.toString().trim().length < 6) {
                binding.errorMessage.show()
                binding.errorMessage.text = resources.getString(R.string.six_digit_required)
                binding.errorMessage.setTextColor("#EE3157")
            } else {
                checkClicked = true
                checkPincode(binding.pincodeEt.text.toString().trim())
                closeKeyBoard(it)
                EventLogAnalysis.logCustomSmartechEvent(
                    requireContext(),
                    "Check_Pincode_Button",
                    hashMapOf()
                )
            }
        }
        binding.close.setSafeOnClickListener{
            dismiss()
        }
        // Posting waits until the view is attached, so the focus request takes effect.
        binding.pincodeEt.post {
            binding.pincodeEt.requestFocus()
        }
        viewModel.showProgressLiveData.observe(this) {
            if (it) showProgressDialog()
            else dismissProgressDialog()
        }
        viewModel.pincodeServicable.observe(this) { it ->
            when(it.success){
               1->{

                    if(checkClicked){
                        binding.errorMessage.show()
                        binding.errorMessage.text = it.message.toString()
                        binding.errorMessage.setTextColor("#069849")
                        // The field text is passed untrimmed and must be read here, before the
                        // next line clears it.
                        pinCode?.invoke(binding.pincodeEt.text.toString(), it.message.toString())
                        binding.pincodeEt.text = Editable.Factory().newEditable("")
                        binding.pincodeEt.clearFocus()
                        dismiss()
                        checkClicked = false
                    }
                }
                else->{
                    binding.errorMessage.show()
                    binding.errorMessage.text = it.message.toString()
                    binding.errorMessage.setTextColor("#EE3157")
                }
            }

        }
    }

    private fun checkPincode(code: String) {
        viewModel.checkPincode(code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
