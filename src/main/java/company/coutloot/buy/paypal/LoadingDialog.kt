/*
 * Shows a single untitled, non-cancelable loading dialog over an activity and later dismisses it,
 * keeping that one instance in a companion field shared across the process. Callers pair
 * showDialog with dismiss, and showing again first dismisses whatever dialog was held before.
 */
package company.coutloot.buy.paypal

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import company.coutloot.R

class LoadingDialog {
    companion object{
        var dialog: Dialog?=null;
        @SuppressLint("InflateParams")
        fun showDialog(activity: Activity)
        {
            // Dismissing first means an earlier dialog is never left on screen once the field
            // points to the new one.
            dismiss()
            dialog = Dialog(activity)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            val inflater = activity.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.loading_alert_dialog, null, false)
            dialog!!.setContentView(dialogView)
            dialog!!.setCancelable(false)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog!!.window?.attributes)
            // The width is in pixels, so the dialog keeps this size whatever the screen density.
            lp.width = 700
            dialog!!.window?.attributes = lp
            dialog!!.show()
        }

        fun dismiss()
        {
            // Any exception thrown while dismissing, such as for a window that is already gone, is
            // caught and ignored.
            try {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            }catch (ignore:Exception)
            {
            }
        }
    }
}
