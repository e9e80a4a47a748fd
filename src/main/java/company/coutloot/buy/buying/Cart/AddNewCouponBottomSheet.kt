/*
 * A coupon sheet whose apply button trims the typed text, shows a toast when the text is blank,
 * and otherwise closes the keyboard and passes the code to the caller's lambda. Nothing here
 * dismisses the sheet after a code is applied; only the close icon calls dismiss.
 */
package company.coutloot.buy.buying.Cart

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
 * Asks for a coupon code and hands it to onApply; an empty field is refused here.
 */
class AddNewCouponBottomSheet(private val onApply: (String) -> Unit) : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for DialogStyle to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.add_new_coupon_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val codeEt = view.findViewById<EditText>(R.id.couponCodeEt)
        view.findViewById<TextView>(R.id.applyCouponBtn).setSafeOnClickListener {
            // Trimming first makes a code of only spaces count as empty, and " SAVE10 " reaches
            // onApply as "SAVE10".
            val code = codeEt.text.toString().trim()
            if (code.isEmpty()) {
                showToast("Enter a coupon code")
            } else {
                closeKeyBoard(codeEt)
                onApply(code)
            }
        }
        view.findViewById<ImageView>(R.id.close).setSafeOnClickListener {
            dismiss()
        }
    }
}
