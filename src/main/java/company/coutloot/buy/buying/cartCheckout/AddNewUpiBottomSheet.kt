/*
 * A sheet that takes the typed UPI id, trims it, and accepts it only when it contains an "@";
 * otherwise it shows a toast. An accepted id closes the keyboard and is passed to onUpiEntered.
 * Nothing here dismisses the sheet after that; only the close icon calls dismiss.
 */
package company.coutloot.buy.buying.cartCheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener

/**
 * Asks for a UPI id (name@bank) and hands it to onUpiEntered; the id is checked with the payment
 * gateway when checkout starts.
 */
class AddNewUpiBottomSheet(private val onUpiEntered: (String) -> Unit) : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.add_new_upi_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val upiEt = view.findViewById<EditText>(R.id.upiIdEt)
        view.findViewById<TextView>(R.id.verifyUpiBtn).setSafeOnClickListener {
            val upiId = upiEt.text.toString().trim()
            // Only the presence of "@" is tested: "user@bank" passes, while "userbank" gets the
            // toast.
            if (!upiId.contains("@")) {
                showToast("Enter a valid UPI ID")
            } else {
                closeKeyBoard(upiEt)
                onUpiEntered(upiId)
            }
        }
        view.findViewById<ImageView>(R.id.close).setSafeOnClickListener { dismiss() }
    }
}
