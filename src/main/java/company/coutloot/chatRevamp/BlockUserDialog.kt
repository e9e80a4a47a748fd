/*
 * A dialog fragment that lets the user pick a reason from a list passed in its arguments, titled
 * for blocking, reporting or marking as sold according to two flags. When a row is tapped, the
 * chosen reason is stored and a free-text field appears if the reason mentions "other". Submitting
 * checks the input and passes the reason to the callback set through setOnItemSelected. Submitting
 * does not close the dialog; only the cross button dismisses it.
 */
package company.coutloot.chatRevamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import company.coutloot.chatRevamp.adapters.ReasonListAdapter
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.BlockUserDialogBinding
import java.util.Locale

class BlockUserDialog : BaseDialogFragment() {

    private lateinit var binding: BlockUserDialogBinding

    private var reasonList: ArrayList<String> = ArrayList()
    private var reasonString: String = ""
    private var markSold = false
    private var reportUser = false
    private lateinit var reasonListAdapter : ReasonListAdapter

    /**
     * This defaults to a no-op, so submitting does nothing useful until setOnItemSelected has been
     * called.
     */
    private var onItemSelected: (String) -> Unit = { _ -> }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments!=null){
            reasonList = ArrayList()
            // The reasons list and both flags are read from the keys blockedReasons, markSold and
            // reportUser, and a missing flag counts as false.
            reasonList = arguments?.getStringArrayList("blockedReasons") as ArrayList<String>
            markSold = arguments?.getBoolean("markSold") ?:false
            reportUser = arguments?.getBoolean("reportUser") ?:false

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReasonAdapter()
        setListener()
    }

    private fun setListener() {
        // reportUser takes precedence, so with both flags set the header reads "Report User".
        if(!reportUser){
            if(markSold){
                binding.blockHeader.text = "Mark as sold"
            } else {
                binding.blockHeader.text = "Block User"
            }
        } else {
            binding.blockHeader.text = "Report User"
        }
        binding.submitBtn.setOnClickListener {
            if(reasonString.isNotEmpty()){
                // Lowercasing with Locale.ROOT makes the check case-insensitive and the same in
                // every locale. "Other" or "Others" both require typed text, and that text is
                // passed on in place of the list item.
                if(!reasonString.lowercase(Locale.ROOT).contains("other")){
                    onItemSelected(reasonString)
                } else {
                    if(binding.otherReasonText.text.toString().isNotEmpty()) {
                        onItemSelected(binding.otherReasonText.text.toString())
                    } else {
                        showToast("Please enter reason!")
                    }
                }
            } else {
                showToast("Please select reason!")
            }
        }
        binding.imgCross.setOnClickListener {
            dismiss()
        }
    }

    private fun setReasonAdapter(){
        reasonListAdapter =
            ReasonListAdapter(requireActivity(), reasonList, object :
                ReasonListAdapter.SetCLickListener {
                override fun onItemClick(reason: String, position: Int) {
                    reasonString = reason
                    if(reasonString.lowercase(Locale.ROOT).contains("other")){
                        binding.otherReasonText.show()
                    } else {
                        binding.otherReasonText.gone()
                    }
                    // The adapter shows one checked row by storing the clicked position and
                    // redrawing every row.
                    reasonListAdapter.isPositionChecked = position
                    reasonListAdapter.notifyDataSetChanged()

                }
            })
        binding.reasonRecyclerView.adapter = reasonListAdapter
    }

    fun setOnItemSelected(onItemSelected: (String) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The binding must be set here, because onViewCreated then uses it in setReasonAdapter and
        // setListener.
        binding = BlockUserDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
