/*
 * Bottom sheet with two rows, one for creating a ticket and one for viewing all tickets. The
 * layout is inflated in onCreateView, and the rows are wired in onViewCreated, once that view
 * exists. Tapping either row only dismisses the sheet.
 */
package company.coutloot.TicketingSystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener

class SupportTicketBottomSheet : BaseBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_support_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the layout that onCreateView inflated, since onViewCreated runs
        // only after that view is created.
        val createNewTicket = requireView().findViewById<RelativeLayout>(R.id.createNewTicket)

        createNewTicket.setSafeOnClickListener {
            dismiss()
        }
        val viewAllTicket = requireView().findViewById<RelativeLayout>(R.id.viewAllTicket)

        viewAllTicket.setSafeOnClickListener {
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
